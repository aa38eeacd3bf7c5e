// Stands in for ProjectE's ItemInfo: the item a stack holds.
package moze_intel.projecte.api;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemInfo(Item item) {
    public static ItemInfo fromStack(ItemStack stack) {
        return new ItemInfo(stack.getItem());
    }

    public Item getItem() {
        return item;
    }
}
