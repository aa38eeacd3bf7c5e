// Stands in for Minecraft's vanilla items: those the mod names, each registered under its minecraft id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Minecraft's air is an AirItem; here a plain Item.
     */
    public static final Item f_41852_ = register("air");
    public static final Item f_42594_ = register("cobblestone");
    public static final Item f_42329_ = register("dirt");
    public static final Item f_41830_ = register("sand");
    public static final Item f_42799_ = register("oak_sapling");
    public static final Item f_41832_ = register("gravel");
    public static final Item f_42426_ = register("stone_shovel");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42427_ = register("stone_pickaxe");
    public static final Item f_42484_ = register("flint");
    public static final Item f_41909_ = register("sugar_cane");
    public static final Item f_42425_ = register("stone_sword");
    public static final Item f_41896_ = register("oak_leaves");
    public static final Item f_42583_ = register("rotten_flesh");

    private static Item register(String path) {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
