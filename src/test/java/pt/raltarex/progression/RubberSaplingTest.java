/*
 * Covers the IC2 case in its own JVM. The rubber sapling is registered before the mod loads. Then
 * a player who knows rotten flesh and a spruce sapling is taught the rubber sapling, and JEI lists
 * a fifth recipe for it.
 */
package pt.raltarex.progression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pt.raltarex.progression.ProgressionHandlerTest.changed;
import static pt.raltarex.progression.ProgressionHandlerTest.knowing;

import host.Host;

import java.util.List;
import java.util.UUID;

import mezz.jei.Jei;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// With IC2 installed; surefire gives this class its own JVM, so the registered sapling stays here.
class RubberSaplingTest {
    /**
     * Plugins kept from the single load, so the JEI test needs no second loadMod.
     */
    private static List<IModPlugin> plugins;

    @BeforeAll
    static void loadModBesideIc2() throws Exception {
        // Registered before loadMod, so the item exists while the mod loads as well as during the
        // tests.
        Host.item("ic2:rubber_sapling");
        plugins = Host.loadMod();
    }

    @Test
    void rottenFleshAndSaplingUnlockRubberSapling() throws Throwable {
        UUID player = Host.startServer().uuid();
        // The player knows a spruce sapling, while the JEI recipe for the same unlock shows
        // oak_sapling.
        knowing(player, "minecraft:rotten_flesh", "minecraft:spruce_sapling");
        assertTrue(changed(player).contains("sync to Dev: learned ic2:rubber_sapling"));
    }

    @Test
    void jeiShowsTheRubberSaplingRecipe() throws Throwable {
        Jei jei = new Jei(plugins);
        IRecipeCategory<?> category = jei.categories.get(0);
        List<Object> recipes = jei.recipes.get(category.getRecipeType());

        // Index 4 is the fifth recipe, the one beyond the four listed without IC2.
        String shown = Printed.by(() -> jei.show(category, recipes.get(4)));

        assertEquals(5, recipes.size());
        // (?s) lets each .* run across the printed lines.
        assertTrue(shown.matches("(?s).*rotten_flesh.*minecraft:oak_sapling.*OUTPUT.*ic2:rubber_sapling.*"));
    }
}
