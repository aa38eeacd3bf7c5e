package pt.raltarex.progression;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static pt.raltarex.progression.ProgressionHandlerTest.changed;
import static pt.raltarex.progression.ProgressionHandlerTest.knowing;
import static pt.raltarex.progression.ProgressionHandlerTest.knows;

import host.Host;

import java.util.UUID;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// With IC2 installed; surefire gives this class its own JVM, so the registered sapling stays here.
class RubberSaplingTest {
    @BeforeAll
    static void loadModBesideIc2() throws Exception {
        Host.item("ic2:rubber_sapling");
        Host.loadMod();
    }

    @Test
    void rottenFleshAndSaplingUnlockRubberSapling() throws Throwable {
        UUID player = Host.startServer().uuid();
        IKnowledgeProvider knowledge = knowing(player, "minecraft:rotten_flesh", "minecraft:spruce_sapling");

        String printed = changed(player);

        assertTrue(knows(knowledge, "ic2:rubber_sapling"));
        assertTrue(printed.contains("sync to Dev: learned ic2:rubber_sapling"));
    }
}
