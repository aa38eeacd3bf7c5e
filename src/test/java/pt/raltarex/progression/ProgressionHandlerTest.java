/*
 * Checks how the mod answers ProjectE's knowledge-change event on the Forge bus. The mod is loaded
 * once for the class and its startup output kept. The event tests start a new stub server whose
 * one player is Dev, give that player known items with knowing, and post the event with changed.
 * They then judge by the printed sync and unlock lines, by empty output, or by the knowledge
 * itself. Knowledge stays per UUID for the whole JVM run, so each of these tests takes a fresh
 * UUID.
 */
package pt.raltarex.progression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.UUID;

import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.event.PlayerKnowledgeChangeEvent;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProgressionHandlerTest {
    /**
     * Output of loading the mod, captured once in loadMod because loading happens a single time
     * before all tests; forgeConstructsTheModClass reads it.
     */
    private static String loading;

    @BeforeAll
    static void loadMod() throws Throwable {
        loading = Printed.by(Host::loadMod);
    }

    /**
     * Seeds knowledge without posting any event. Each id goes through Host.item, which registers
     * ids the registry lacks, such as othermod:birch_sapling. The provider is returned so a test
     * can check what the event added.
     */
    static IKnowledgeProvider knowing(UUID player, String... ids) {
        IKnowledgeProvider knowledge = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player);
        for (String id : ids) {
            knowledge.addKnowledge(new ItemStack(Host.item(id)));
        }
        return knowledge;
    }

    /**
     * Posts one knowledge-change event and returns all that standard output and error got
     * meanwhile; an empty string means no listener printed anything.
     */
    static String changed(UUID player) throws Throwable {
        return Printed.by(() -> MinecraftForge.EVENT_BUS.post(new PlayerKnowledgeChangeEvent(player)));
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

        // In the Items stub, f_41830_ is sand and f_42416_ is iron ingot; both must be known after
        // the single post.
        assertTrue(knowledge.hasKnowledge(new ItemStack(Items.f_41830_)));
        assertTrue(knowledge.hasKnowledge(new ItemStack(Items.f_42416_)));
        assertTrue(printed.contains("sync to Dev: learned minecraft:sand"));
        assertTrue(printed.contains("sync to Dev: learned minecraft:iron_ingot"));
    }

    @Test
    void unlocksGravelAndSugarCane() throws Throwable {
        UUID player = Host.startServer().uuid();
        knowing(player, "minecraft:cobblestone", "minecraft:stone_shovel",
                "minecraft:stone_sword", "minecraft:jungle_leaves");

        String printed = changed(player);

        assertTrue(printed.contains("Automatically unlocked Gravel for Dev"));
        assertTrue(printed.contains("sync to Dev: learned minecraft:sugar_cane"));
    }

    @Test
    void otherNamespacesAndMissingIc2UnlockNothing() throws Throwable {
        UUID player = Host.startServer().uuid();
        knowing(player, "minecraft:cobblestone", "minecraft:dirt", "othermod:birch_sapling", "minecraft:stone_sword",
                "othermod:oak_leaves");
        assertEquals("", changed(player));

        // This JVM never registers ic2:rubber_sapling, unlike RubberSaplingTest, where rotten
        // flesh with a sapling gives it.
        UUID withoutIc2 = Host.startServer().uuid();
        knowing(withoutIc2, "minecraft:rotten_flesh", "minecraft:birch_sapling");
        assertEquals("", changed(withoutIc2));
    }

    @Test
    void offlinePlayerOrNoServerChangesNothing() throws Throwable {
        Host.startServer();
        // A random UUID that is never added to the running server's player list, so the event
        // names a player who is not online.
        UUID offline = UUID.randomUUID();
        knowing(offline, "minecraft:cobblestone", "minecraft:stone_shovel");
        assertEquals("", changed(offline));

        UUID withoutServer = Host.startServer().uuid();
        knowing(withoutServer, "minecraft:cobblestone", "minecraft:stone_shovel");
        // Cleared after seeding and before the event, so the listener runs with no current server.
        ServerLifecycleHooks.setCurrentServer(null);
        assertEquals("", changed(withoutServer));
    }
}
