// Stands in for ProjectE's knowledge of one player.
package moze_intel.projecte.api.capabilities;

import java.util.Set;

import moze_intel.projecte.api.ItemInfo;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * ProjectE's interface also declares EMC, removal and sync methods.
 */
public interface IKnowledgeProvider {
    boolean hasFullKnowledge();

    boolean hasKnowledge(ItemStack stack);

    Set<ItemInfo> getKnowledge();

    boolean addKnowledge(ItemStack stack);

    void syncKnowledgeChange(ServerPlayer player, ItemInfo change, boolean learned);
}
