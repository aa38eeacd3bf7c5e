/*
 * Checks the mod's JEI plugin through the stub Jei: loading the mod yields its plugins, the Jei
 * constructor runs their registrations, and show prints the first recipe's slots and drawing.
 */
package pt.raltarex.progression;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Host;

import java.util.List;

import mezz.jei.Jei;
import mezz.jei.api.recipe.category.IRecipeCategory;

import org.junit.jupiter.api.Test;

class RaltaRexJeiPluginTest {
    @Test
    void showsTheRulesAsOneCategoryWithTheTableAsCatalyst() throws Throwable {
        Jei jei = new Jei(Host.loadMod());
        IRecipeCategory<?> category = jei.categories.get(0);
        List<Object> recipes = jei.recipes.get(category.getRecipeType());

        assertEquals(1, jei.categories.size());
        assertEquals("Transmutation Table", category.getTitle().getString());
        // Four recipes in this JVM; RubberSaplingTest, with the IC2 sapling registered, sees five.
        assertEquals(4, recipes.size());
        assertEquals("[projecte:transmutation_table]", jei.catalysts.get(category.getRecipeType()).toString());
        // Jei.show prints each slot before calling the category's draw, so the slot lines come
        // first. The draw line gives the texture's u,v and size, then the offset the category drew
        // it at.
        assertEquals("""
                  INPUT at 17,23 on slot 18x18 offset -1,-1: [minecraft:cobblestone]
                  INPUT at 42,23 on slot 18x18 offset -1,-1: [minecraft:dirt]
                  INPUT at 67,23 on slot 18x18 offset -1,-1: [minecraft:oak_sapling]
                  OUTPUT at 153,23 on slot 18x18 offset -1,-1: [minecraft:sand]
                  draw minecraft:textures/gui/container/crafting_table.png from 88,34 24x17 at 112,18
                """, Printed.by(() -> jei.show(category, recipes.get(0))));
    }
}
