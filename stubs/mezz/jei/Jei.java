// Stands in for JEI: runs the plugins' registrations, keeps what they register and shows each recipe.
package mezz.jei;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();

    /**
     * JEI itself also runs further phases, such as subtype, transfer-handler and GUI-handler
     * registration and onRuntimeAvailable; this runs just these three, each over all plugins
     * before the next, in JEI's relative order.
     */
    public Jei(List<IModPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
    }

    // Lays the recipe out and prints its slots, then draws it.
    public <T> void show(IRecipeCategory<T> category, Object recipe) {
        T typed = category.getRecipeType().recipeClass().cast(recipe);
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }, typed, new IFocusGroup() {
        });
        slots.forEach(System.out::println);
        // JEI also draws the background and the slot contents around the category's draw and
        // passes the real mouse position; here only the category's draw runs, with an empty slots
        // view and the mouse at 0,0.
        category.draw(typed, new IRecipeSlotsView() {
        }, new PoseStack(), 0, 0);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        categories.addAll(List.of(added));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> recipeType : recipeTypes) {
            catalysts.computeIfAbsent(recipeType, type -> new ArrayList<>()).add(catalyst);
        }
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createBlankDrawable(int width, int height) {
        return new Drawable("blank", width, height);
    }

    @Override
    public IDrawable getSlotDrawable() {
        return new Drawable("slot", 18, 18);
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture + " from " + u + "," + v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable("item " + ingredient, 16, 16);
    }

    // Stands for what a renderer would draw: one line each.
    private record Drawable(String what, int getWidth, int getHeight) implements IDrawable {
        @Override
        public void draw(PoseStack poseStack, int xOffset, int yOffset) {
            System.out.println("  draw " + this + " at " + xOffset + "," + yOffset);
        }

        @Override
        public String toString() {
            return what + " " + getWidth + "x" + getHeight;
        }
    }

    private static class Slot implements IRecipeSlotBuilder {
        private final String place;
        private final List<ItemStack> stacks = new ArrayList<>();
        private String background = "";

        Slot(RecipeIngredientRole role, int x, int y) {
            place = "  " + role + " at " + x + "," + y;
        }

        @Override
        public IRecipeSlotBuilder setBackground(IDrawable drawable, int xOffset, int yOffset) {
            background = " on " + drawable + " offset " + xOffset + "," + yOffset;
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        @Override
        public String toString() {
            return place + background + ": " + stacks;
        }
    }
}
