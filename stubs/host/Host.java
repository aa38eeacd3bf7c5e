// Stands in for the game: loads the mod through its annotations, starts a server and lets a player learn items.
package host;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.Jei;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.event.PlayerKnowledgeChangeEvent;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
    // Arguments are item ids to learn in order; one with a leading "+" is only registered.
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            item(arg);
        }
        List<IModPlugin> plugins = loadMod();
        plugins.forEach(plugin -> System.out.println("JEI plugin " + plugin.getPluginUid()));
        Jei jei = new Jei(plugins);
        for (IRecipeCategory<?> category : jei.categories) {
            RecipeType<?> type = category.getRecipeType();
            System.out.println("JEI category " + type.uid() + " \"" + category.getTitle().getString() + "\" on "
                    + category.getBackground() + ", icon " + category.getIcon() + ", catalysts " + jei.catalysts.get(type));
            for (Object recipe : jei.recipes.get(type)) {
                jei.show(category, recipe);
            }
        }
        ServerPlayer player = startServer();
        IKnowledgeProvider knowledge = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(player.uuid());
        for (String arg : args) {
            if (!arg.startsWith("+")) {
                // As ProjectE's transmutation table does when a player learns an item.
                knowledge.addKnowledge(new ItemStack(item(arg)));
                MinecraftForge.EVENT_BUS.post(new PlayerKnowledgeChangeEvent(player.uuid()));
            }
        }
        System.out.println("Knowledge of " + player.name() + ": "
                + knowledge.getKnowledge().stream().map(ItemInfo::getItem).toList());
    }

    // The item under that id, registered first when the registry lacks it, as another mod would.
    public static Item item(String id) {
        String[] parts = id.replace("+", "").split(":");
        ResourceLocation location = new ResourceLocation(parts[0], parts[1]);
        Item item = ForgeRegistries.ITEMS.getValue(location);
        // Forge locks its item registry once loading ends and rejects later registration; this
        // stub registers on demand, at any time.
        if (item == Items.f_41852_) {
            item = new Item();
            ForgeRegistries.ITEMS.register(location, item);
        }
        return item;
    }

    // Loads the mod as Forge does, beside ProjectE, and gives the JEI plugins it found.
    public static List<IModPlugin> loadMod() throws Exception {
        item("projecte:transmutation_table");
        URL modsToml = Host.class.getResource("/META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(new String(modsToml.openStream().readAllBytes()));
        modId.find();
        String id = modId.group(1);
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<IModPlugin> plugins = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) {
                    type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(id)) {
                    // Forge registers each subscriber on the bus and sides its annotation names;
                    // this puts every one on the main bus.
                    MinecraftForge.EVENT_BUS.register(type);
                }
                if (type.isAnnotationPresent(JeiPlugin.class)) {
                    plugins.add((IModPlugin) type.getConstructor().newInstance());
                }
            }
        }
        return plugins;
    }

    // Starts a server with one online player, a new one each time.
    public static ServerPlayer startServer() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer("Dev", UUID.randomUUID());
        server.m_6846_().add(player);
        ServerLifecycleHooks.setCurrentServer(server);
        return player;
    }
}
