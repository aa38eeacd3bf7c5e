/*
 * Connects the mod to JEI, which discovers the class through @JeiPlugin. It registers the unlock
 * category, fills it with display entries and marks the transmutation table as the category's
 * catalyst. The entries are built from fixed stacks and only describe prerequisites; nothing here
 * grants knowledge, so they must be kept in step with the event handler's rules by hand.
 */
package pt.raltarex.progression;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

@JeiPlugin
public class RaltaRexJeiPlugin implements IModPlugin {
    private static final ResourceLocation UID = new ResourceLocation(RaltaRexProgression.MODID, "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Passes JEI's gui helper so the category builds its drawables once, when it is
        // registered.
        registration.addRecipeCategories(new ProgressionUnlockCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each entry's id string is carried on the entry itself; the RECIPE_TYPE passed when the
        // list is registered decides which category shows it.
        List<ProgressionUnlockRecipe> recipes = new ArrayList<>();

        // 1. Sand (Cobblestone + Dirt + any sapling)
        recipes.add(new ProgressionUnlockRecipe(
                "sand",
                new ItemStack(Items.f_41830_),
                List.of(
                        new ItemStack(Items.f_42594_),
                        new ItemStack(Items.f_42329_),
                        new ItemStack(Items.f_42799_) // Using Oak Sapling as a placeholder for "any sapling"
                ),
                "Any vanilla sapling also works."
        ));

        // 2. Gravel (Cobblestone + Stone Shovel)
        recipes.add(new ProgressionUnlockRecipe(
                "gravel",
                new ItemStack(Items.f_41832_),
                List.of(new ItemStack(Items.f_42594_), new ItemStack(Items.f_42426_)),
                "Learn the Stone Shovel first."
        ));

        // 3. Iron Ingot (Stone Pickaxe + Cobblestone + Flint + Sand)
        recipes.add(new ProgressionUnlockRecipe(
                "iron_ingot",
                new ItemStack(Items.f_42416_),
                List.of(
                        new ItemStack(Items.f_42427_),
                        new ItemStack(Items.f_42594_),
                        new ItemStack(Items.f_42484_),
                        new ItemStack(Items.f_41830_)
                ),
                "Learn all four listed items first."
        ));

        // 4. Sugar Cane (Stone Sword + any leaves)
        recipes.add(new ProgressionUnlockRecipe(
                "sugar_cane",
                new ItemStack(Items.f_41909_),
                List.of(
                        new ItemStack(Items.f_42425_),
                        new ItemStack(Items.f_41896_) // Representing "any leaves"
                ),
                "Any vanilla leaves also work."
        ));

        // 5. Rubberwood Sapling (Rotten Flesh + any sapling) - IC2 Classic Only
        Item rubberSapling = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("ic2", "rubber_sapling")
        );
        
        // This entry is added only when the ic2 id resolves to an item that is neither null nor
        // Items.f_41852_. If the check fails, four entries are registered instead of five.
        if (rubberSapling != null && rubberSapling != Items.f_41852_) {
            recipes.add(new ProgressionUnlockRecipe(
                    "rubber_sapling",
                    new ItemStack(rubberSapling),
                    List.of(
                            new ItemStack(Items.f_42583_),
                            new ItemStack(Items.f_42799_) // Representing "any sapling"
                    ),
                    "Requires IC2 Classic. Any vanilla sapling works."
            ));
        }

        // All entries are registered under the category's RECIPE_TYPE, which is how JEI routes
        // them to ProgressionUnlockCategory.
        registration.addRecipes(ProgressionUnlockCategory.RECIPE_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        Item transmutationTable = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("projecte", "transmutation_table")
        );
        // Uses the same guard as the rubber sapling entry; when it fails, the category still
        // exists but lists no catalyst item.
        if (transmutationTable != null && transmutationTable != Items.f_41852_) {
            registration.addRecipeCatalyst(
                    new ItemStack(transmutationTable),
                    ProgressionUnlockCategory.RECIPE_TYPE
            );
        }
    }
}
