// Stands in for Minecraft's ItemStack: one item, empty when it is air.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item.asItem();
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == Items.f_41852_;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item);
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
