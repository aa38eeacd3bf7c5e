/*
 * Holds one unlock entry for JEI display: an id, an output stack, the required stacks and a
 * description text, all in final fields set by the constructor.
 */
package pt.raltarex.progression;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ProgressionUnlockRecipe {
    private final String id;
    private final ItemStack output;
    private final List<ItemStack> requirements;
    private final String description;

    public ProgressionUnlockRecipe(String id, ItemStack output, List<ItemStack> requirements, String description) {
        this.id = id;
        this.output = output.m_41777_();
        // Stacks pass through ItemStack::m_41777_ both here and again in the getters. toList
        // returns an unmodifiable list, so callers cannot add or remove requirements.
        this.requirements = requirements.stream().map(ItemStack::m_41777_).toList();
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public ItemStack getOutput() {
        return output.m_41777_();
    }

    public List<ItemStack> getRequirements() {
        return requirements.stream().map(ItemStack::m_41777_).toList();
    }

    public String getDescription() {
        return description;
    }
}
