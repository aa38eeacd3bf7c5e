/*
 * Describes to JEI how an unlock entry is shown: a blank 176 by 50 panel holding a row of input
 * slots, an arrow and one output slot, with a transmutation table icon. JEI constructs it through
 * the plugin, then calls setRecipe to place the slots and draw to paint the arrow for each entry.
 */
package pt.raltarex.progression;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ProgressionUnlockCategory implements IRecipeCategory<ProgressionUnlockRecipe> {
    /**
     * This shared key links the category to the entries the plugin registers; JEI matches the two
     * through this type and its id.
     */
    public static final RecipeType<ProgressionUnlockRecipe> RECIPE_TYPE =
            new RecipeType<>(new ResourceLocation(RaltaRexProgression.MODID, "unlock"), ProgressionUnlockRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slotBackground;
    private final IDrawable craftingArrow;

    public ProgressionUnlockCategory(IGuiHelper guiHelper) {
        background = guiHelper.createBlankDrawable(176, 50);
        slotBackground = guiHelper.getSlotDrawable();
        // Cuts the arrow graphic from a 24 by 17 region of the vanilla crafting table texture,
        // once, so draw only has to position it.
        craftingArrow = guiHelper.createDrawable(
                new ResourceLocation("minecraft", "textures/gui/container/crafting_table.png"),
                88, 34, 24, 17
        );

        // The icon stack comes from the projecte transmutation_table id, the same item the plugin
        // registers as this category's catalyst.
        ItemStack tableStack = new ItemStack(ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("projecte", "transmutation_table")
        ));
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, tableStack);
    }

    @Override
    public RecipeType<ProgressionUnlockRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Transmutation Table");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ProgressionUnlockRecipe recipe, IFocusGroup focuses) {
        List<ItemStack> requirements = recipe.getRequirements();
        for (int i = 0; i < requirements.size(); i++) {
            // Inputs step 25 pixels right from x 17 on one row at y 23. Four requirements land at
            // 17, 42, 67 and 92, left of the arrow at 112 and the output at 153.
            int x = 17 + (i * 25);
            // The -1 offset lets the 18-pixel slot frame surround the 16-pixel item drawn inside
            // it.
            builder.addSlot(RecipeIngredientRole.INPUT, x, 23)
                    .setBackground(slotBackground, -1, -1)
                    .addItemStack(requirements.get(i));
        }

        builder.addSlot(RecipeIngredientRole.OUTPUT, 153, 23)
                .setBackground(slotBackground, -1, -1)
                .addItemStack(recipe.getOutput());
    }

    @Override
    public void draw(ProgressionUnlockRecipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack poseStack,
                     double mouseX, double mouseY) {
        craftingArrow.draw(poseStack, 112, 18);
    }
}
