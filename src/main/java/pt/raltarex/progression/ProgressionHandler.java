/*
 * Grants ProjectE transmutation knowledge of a few items automatically once a player has learned
 * the items each one depends on. Forge calls the static handler on every knowledge change event.
 * The handler resolves the running server, the player for the event's UUID and that player's
 * knowledge provider, then walks five fixed rules in order. Each rule fires only when its target
 * is still unknown and every prerequisite is known; it then adds the target and pushes the change
 * to that player. Later rules query knowledge afresh, so an item granted by an earlier rule can
 * satisfy a later one in the same call.
 */
package pt.raltarex.progression;

import com.mojang.logging.LogUtils;

import java.util.UUID;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.event.PlayerKnowledgeChangeEvent;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = RaltaRexProgression.MODID)
public class ProgressionHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These registry ids are looked up again on every event, and each rule tests its lookup
     * results for null before building stacks from them.
     */
    private static final ResourceLocation COBBLESTONE_ID = new ResourceLocation("minecraft", "cobblestone");
    private static final ResourceLocation DIRT_ID = new ResourceLocation("minecraft", "dirt");
    private static final ResourceLocation SAND_ID = new ResourceLocation("minecraft", "sand");
    private static final ResourceLocation STONE_SHOVEL_ID = new ResourceLocation("minecraft", "stone_shovel");
    private static final ResourceLocation GRAVEL_ID = new ResourceLocation("minecraft", "gravel");
    private static final ResourceLocation STONE_PICKAXE_ID = new ResourceLocation("minecraft", "stone_pickaxe");
    private static final ResourceLocation FLINT_ID = new ResourceLocation("minecraft", "flint");
    private static final ResourceLocation IRON_INGOT_ID = new ResourceLocation("minecraft", "iron_ingot");
    private static final ResourceLocation SUGAR_CANE_ID = new ResourceLocation("minecraft", "sugar_cane");
    private static final ResourceLocation STONE_SWORD_ID = new ResourceLocation("minecraft", "stone_sword");
    private static final ResourceLocation ROTTEN_FLESH_ID = new ResourceLocation("minecraft", "rotten_flesh");
    /**
     * This is the only id outside the minecraft namespace; rule five runs only when both it and
     * rotten flesh resolve to non-null items.
     */
    private static final ResourceLocation RUBBERWOOD_SAPLING_ID = new ResourceLocation("ic2", "rubber_sapling");

    @SubscribeEvent
    public static void onKnowledgeChanged(PlayerKnowledgeChangeEvent event) {
        // A null server means there is no running game to act on, so the handler returns without
        // doing anything.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }

        UUID playerUUID = event.getPlayerUUID();
        // Resolves a ServerPlayer for the event's UUID through the server. A null result ends the
        // handler, because each grant below needs a player object to sync to.
        ServerPlayer player = server.m_6846_().m_11259_(playerUUID);

        if (player == null) {
            return;
        }

        IKnowledgeProvider knowledge = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(playerUUID);
        // A player with full knowledge has nothing left to learn, so all five rules are skipped.
        if (knowledge == null || knowledge.hasFullKnowledge()) {
            return;
        }

        Item cobblestone = ForgeRegistries.ITEMS.getValue(COBBLESTONE_ID);
        Item dirt = ForgeRegistries.ITEMS.getValue(DIRT_ID);
        Item sand = ForgeRegistries.ITEMS.getValue(SAND_ID);
        Item stoneShovel = ForgeRegistries.ITEMS.getValue(STONE_SHOVEL_ID);
        Item gravel = ForgeRegistries.ITEMS.getValue(GRAVEL_ID);
        Item stonePickaxe = ForgeRegistries.ITEMS.getValue(STONE_PICKAXE_ID);
        Item flint = ForgeRegistries.ITEMS.getValue(FLINT_ID);
        Item ironIngot = ForgeRegistries.ITEMS.getValue(IRON_INGOT_ID);
        Item sugarCane = ForgeRegistries.ITEMS.getValue(SUGAR_CANE_ID);
        Item stoneSword = ForgeRegistries.ITEMS.getValue(STONE_SWORD_ID);

        // 1. Unblock Sand (Cobblestone + Dirt + any sapling)
        boolean knowsCobblestone = cobblestone != null && knowledge.hasKnowledge(new ItemStack(cobblestone));
        // knowsCobblestone, set just above, is computed once because rules one to three all need
        // it and no rule grants cobblestone.
        if (sand != null && !knowledge.hasKnowledge(new ItemStack(sand))) {
            boolean knowsDirt = dirt != null && knowledge.hasKnowledge(new ItemStack(dirt));
            // Counts any known item whose id is in the minecraft namespace and whose path ends in
            // _sapling. For example, minecraft:oak_sapling passes, while ic2:rubber_sapling fails
            // on the namespace. The whole knowledge set is streamed, so the cost grows with how
            // much the player knows.
            boolean knowsSapling = knowledge.getKnowledge().stream().anyMatch(info -> {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(info.getItem());
                return id != null && id.m_135827_().equals("minecraft") && id.m_135815_().endsWith("_sapling");
            });

            if (knowsCobblestone && knowsDirt && knowsSapling) {
                ItemStack sandStack = new ItemStack(sand);
                ItemInfo sandInfo = ItemInfo.fromStack(sandStack);
                // addKnowledge returning false means nothing changed, so the sync is sent only for
                // a real addition.
                if (knowledge.addKnowledge(sandStack)) {
                    knowledge.syncKnowledgeChange(player, sandInfo, true);
                }
            }
        }

        // 2. Unblock Gravel (Cobblestone + Stone Shovel)
        if (gravel != null && !knowledge.hasKnowledge(new ItemStack(gravel))) {
            // Gravel depends only on cobblestone and the stone shovel, and no rule grants either,
            // so whether rule one just fired makes no difference here.
            boolean knowsStoneShovel = stoneShovel != null && knowledge.hasKnowledge(new ItemStack(stoneShovel));
            if (knowsCobblestone && knowsStoneShovel) {
                ItemStack gravelStack = new ItemStack(gravel);
                ItemInfo gravelInfo = ItemInfo.fromStack(gravelStack);
                if (knowledge.addKnowledge(gravelStack)) {
                    knowledge.syncKnowledgeChange(player, gravelInfo, true);
                    LOGGER.info("[Void Works] Automatically unlocked Gravel for {}", player.m_7755_().getString());
                }
            }
        }

        // 3. Unblock Iron Ingot (Stone Pickaxe + Cobblestone + Flint + Sand)
        if (ironIngot != null && !knowledge.hasKnowledge(new ItemStack(ironIngot))) {
            boolean knowsStonePickaxe = stonePickaxe != null && knowledge.hasKnowledge(new ItemStack(stonePickaxe));
            boolean knowsFlint = flint != null && knowledge.hasKnowledge(new ItemStack(flint));
            // Sand is re-queried here rather than reused, so sand granted by rule one in this same
            // call already counts. For example, a player who knows cobblestone, dirt, the stone
            // pickaxe and flint and then learns an oak sapling gets both sand and the iron ingot
            // from that one event.
            boolean knowsSand = sand != null && knowledge.hasKnowledge(new ItemStack(sand));

            if (knowsStonePickaxe && knowsCobblestone && knowsFlint && knowsSand) {
                ItemStack ironStack = new ItemStack(ironIngot);
                ItemInfo ironInfo = ItemInfo.fromStack(ironStack);
                if (knowledge.addKnowledge(ironStack)) {
                    knowledge.syncKnowledgeChange(player, ironInfo, true);
                    LOGGER.info("[Void Works] Automatically unlocked Iron Ingot for {}", player.m_7755_().getString());
                }
            }
        }

        // 4. Unblock Sugar Cane (Stone Sword + any leaves)
        if (sugarCane != null && !knowledge.hasKnowledge(new ItemStack(sugarCane))) {
            boolean knowsStoneSword = stoneSword != null && knowledge.hasKnowledge(new ItemStack(stoneSword));
            // Uses the same namespace test as the sapling check, but with the suffix _leaves, so
            // minecraft:oak_leaves counts.
            boolean knowsLeaves = knowledge.getKnowledge().stream().anyMatch(info -> {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(info.getItem());
                return id != null && id.m_135827_().equals("minecraft") && id.m_135815_().endsWith("_leaves");
            });

            if (knowsStoneSword && knowsLeaves) {
                ItemStack sugarCaneStack = new ItemStack(sugarCane);
                ItemInfo sugarCaneInfo = ItemInfo.fromStack(sugarCaneStack);
                if (knowledge.addKnowledge(sugarCaneStack)) {
                    knowledge.syncKnowledgeChange(player, sugarCaneInfo, true);
                    LOGGER.info("[Void Works] Automatically unlocked Sugar Cane for {}", player.m_7755_().getString());
                }
            }
        }

        // 5. Unblock Rubberwood Sapling (Rotten Flesh + any sapling) - IC2 Classic Only
        Item rottenFlesh = ForgeRegistries.ITEMS.getValue(ROTTEN_FLESH_ID);
        // These two lookups sit apart from the others, and the rule needs both results to be
        // non-null before it queries any knowledge.
        Item rubberwoodSapling = ForgeRegistries.ITEMS.getValue(RUBBERWOOD_SAPLING_ID);
        
        if (rottenFlesh != null && rubberwoodSapling != null && !knowledge.hasKnowledge(new ItemStack(rubberwoodSapling))) {
            boolean knowsRottenFlesh = knowledge.hasKnowledge(new ItemStack(rottenFlesh));
            // Uses the same vanilla-only sapling test as rule one. Because the namespace must be
            // minecraft, the rubber sapling itself can never satisfy it.
            boolean knowsSapling = knowledge.getKnowledge().stream().anyMatch(info -> {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(info.getItem());
                return id != null && id.m_135827_().equals("minecraft") && id.m_135815_().endsWith("_sapling");
            });

            if (knowsRottenFlesh && knowsSapling) {
                ItemStack saplingStack = new ItemStack(rubberwoodSapling);
                ItemInfo saplingInfo = ItemInfo.fromStack(saplingStack);
                if (knowledge.addKnowledge(saplingStack)) {
                    knowledge.syncKnowledgeChange(player, saplingInfo, true);
                    LOGGER.info("[Void Works] Automatically unlocked Rubberwood Sapling for {}", player.m_7755_().getString());
                }
            }
        }
    }
}
