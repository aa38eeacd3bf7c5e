package pt.raltarex.progression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.UUID;

import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.event.PlayerKnowledgeChangeEvent;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProgressionHandlerTest {
    private static String loading;

    @BeforeAll
    static void loadMod() throws Throwable {
        loading = Printed.by(Host::loadMod);
    }

    static IKnowledgeProvider knowing(UUID player, String... ids) {
        IKnowledgeProvider knowledge = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player);
        for (String id : ids) {
            knowledge.addKnowledge(new ItemStack(Host.item(id)));
        }
        return knowledge;
    }

    static String changed(UUID player) throws Throwable {
        return Printed.by(() -> MinecraftForge.EVENT_BUS.post(new PlayerKnowledgeChangeEvent(player)));
    }

    static boolean knows(IKnowledgeProvider knowledge, String id) {
        return knowledge.hasKnowledge(new ItemStack(Host.item(id)));
    }

    @Test
    void forgeConstructsTheModClass() {
        assertTrue(loading.contains("Void Works Progression loaded!"));
    }

    @Test
    void oneEventUnlocksSandAndThenIronIngot() throws Throwable {
        UUID player = Host.startServer().uuid();
        IKnowledgeProvider knowledge = knowing(player, "minecraft:cobblestone", "minecraft:dirt",
                "minecraft:birch_sapling", "minecraft:stone_pickaxe", "minecraft:flint");

        String printed = changed(player);

        assertTrue(knows(knowledge, "minecraft:sand"));
        assertTrue(knows(knowledge, "minecraft:iron_ingot"));
        assertTrue(printed.contains("sync to Dev: learned minecraft:sand"));
        assertTrue(printed.contains("sync to Dev: learned minecraft:iron_ingot"));
    }

    @Test
    void unlocksGravelAndSugarCane() throws Throwable {
        UUID player = Host.startServer().uuid();
        IKnowledgeProvider knowledge = knowing(player, "minecraft:cobblestone", "minecraft:stone_shovel",
                "minecraft:stone_sword", "minecraft:jungle_leaves");

        String printed = changed(player);

        assertTrue(knows(knowledge, "minecraft:gravel"));
        assertTrue(knows(knowledge, "minecraft:sugar_cane"));
        assertFalse(knows(knowledge, "minecraft:sand"));
        assertTrue(printed.contains("Automatically unlocked Gravel for Dev"));
        assertTrue(printed.contains("sync to Dev: learned minecraft:sugar_cane"));
    }

    @Test
    void otherNamespacesAndMissingIc2UnlockNothing() throws Throwable {
        UUID player = Host.startServer().uuid();
        IKnowledgeProvider knowledge = knowing(player, "minecraft:cobblestone", "minecraft:dirt",
                "othermod:birch_sapling", "minecraft:stone_sword", "othermod:oak_leaves");
        assertEquals("", changed(player));
        assertEquals(5, knowledge.getKnowledge().size());

        UUID withoutIc2 = Host.startServer().uuid();
        IKnowledgeProvider rottenFlesh = knowing(withoutIc2, "minecraft:rotten_flesh", "minecraft:birch_sapling");
        assertEquals("", changed(withoutIc2));
        assertEquals(2, rottenFlesh.getKnowledge().size());
    }

    @Test
    void noServerOfflinePlayerOrFullKnowledgeChangeNothing() throws Throwable {
        UUID full = Host.startServer().uuid();
        IKnowledgeProvider fullKnowledge = knowing(full, "minecraft:cobblestone", "minecraft:stone_shovel");
        fullKnowledge.setFullKnowledge(true);
        assertEquals("", changed(full));
        assertEquals(2, fullKnowledge.getKnowledge().size());

        UUID offline = UUID.randomUUID();
        IKnowledgeProvider offlineKnowledge = knowing(offline, "minecraft:cobblestone", "minecraft:stone_shovel");
        assertEquals("", changed(offline));
        assertEquals(2, offlineKnowledge.getKnowledge().size());

        UUID withoutServer = Host.startServer().uuid();
        IKnowledgeProvider noServerKnowledge = knowing(withoutServer, "minecraft:cobblestone", "minecraft:stone_shovel");
        ServerLifecycleHooks.setCurrentServer(null);
        assertEquals("", changed(withoutServer));
        assertEquals(2, noServerKnowledge.getKnowledge().size());
    }
}
