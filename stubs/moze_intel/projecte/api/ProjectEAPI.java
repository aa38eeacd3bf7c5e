// Stands in for ProjectE's API: one knowledge provider per player UUID, kept for the run.
package moze_intel.projecte.api;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.proxy.ITransmutationProxy;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ProjectEAPI {
    private static final Map<UUID, IKnowledgeProvider> KNOWLEDGE = new HashMap<>();

    public static ITransmutationProxy getTransmutationProxy() {
        return playerUUID -> KNOWLEDGE.computeIfAbsent(playerUUID, uuid -> new Knowledge());
    }

    private static class Knowledge implements IKnowledgeProvider {
        private final Set<ItemInfo> known = new LinkedHashSet<>();

        /**
         * Fixed false here; in ProjectE it turns true once the Tome of Knowledge is learned.
         */
        @Override
        public boolean hasFullKnowledge() {
            return false;
        }

        @Override
        public boolean hasKnowledge(ItemStack stack) {
            return known.contains(ItemInfo.fromStack(stack));
        }

        @Override
        public Set<ItemInfo> getKnowledge() {
            return known;
        }

        @Override
        public boolean addKnowledge(ItemStack stack) {
            return !stack.isEmpty() && known.add(ItemInfo.fromStack(stack));
        }

        @Override
        public void syncKnowledgeChange(ServerPlayer player, ItemInfo change, boolean learned) {
            // Stands for the packet to the player's client.
            System.out.println("[ProjectE] sync to " + player.name() + ": " + (learned ? "learned " : "forgot ")
                    + change.getItem());
        }
    }
}
