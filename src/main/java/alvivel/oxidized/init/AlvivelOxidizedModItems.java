/*
 * Registers six standalone items, then one BlockItem for each of the five blocks, in that order;
 * the loading test checks this key order. The standalone items are built by their own classes or
 * with plain properties, and four of them pass 1 to m_41487_.
 */
package alvivel.oxidized.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import alvivel.oxidized.AlvivelOxidizedMod;
import alvivel.oxidized.item.CopperBugleItem;
import alvivel.oxidized.item.CopperMcFlurryItem;
import alvivel.oxidized.item.LodedMagnetItem;

public class AlvivelOxidizedModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, AlvivelOxidizedMod.MODID);
	public static final RegistryObject<Item> LODED_MAGNET = REGISTRY.register("loded_magnet", LodedMagnetItem::new);
	public static final RegistryObject<Item> LODED_BOOTS = REGISTRY.register("loded_boots", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> TUNING_FORK = REGISTRY.register("tuning_fork", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> LIGHTNING_IN_A_BOTTLE = REGISTRY.register("lightning_in_a_bottle", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> COPPER_MCFLURRY = REGISTRY.register("copper_mcflurry", CopperMcFlurryItem::new);
	public static final RegistryObject<Item> COPPER_BUGLE = REGISTRY.register("copper_bugle", CopperBugleItem::new);
	/**
	 * Each call shares the block's path, so the item key matches the block key exactly: copper_pot
	 * for copper_pot, and so on.
	 */
	public static final RegistryObject<Item> COPPER_POT = block(AlvivelOxidizedModBlocks.COPPER_POT);
	public static final RegistryObject<Item> COPPER_CHIMES = block(AlvivelOxidizedModBlocks.COPPER_CHIMES);
	public static final RegistryObject<Item> LODED_FLUXER = block(AlvivelOxidizedModBlocks.LODED_FLUXER);
	public static final RegistryObject<Item> COPPER_DISTRIBUTOR = block(AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR);
	public static final RegistryObject<Item> COPPER_RECEIVER = block(AlvivelOxidizedModBlocks.COPPER_RECEIVER);

	/**
	 * getId is available before registration, but block.get() sits inside the supplier. That way
	 * the block only has to exist by the time items are built.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
