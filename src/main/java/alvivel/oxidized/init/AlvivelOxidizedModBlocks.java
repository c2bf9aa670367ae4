/*
 * Deferred register for the mod's five blocks. Four of them are plain blocks with default
 * properties; the fluxer uses its own class. The suppliers run when the registry event fires, not
 * when the class loads. AlvivelOxidizedModItems reuses each RegistryObject's id to give every
 * block a BlockItem under the same path.
 */
package alvivel.oxidized.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import alvivel.oxidized.AlvivelOxidizedMod;
import alvivel.oxidized.block.LodedFluxerBlock;

public class AlvivelOxidizedModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, AlvivelOxidizedMod.MODID);
	public static final RegistryObject<Block> COPPER_POT = REGISTRY.register("copper_pot", () -> new Block(Block.Properties.of()));
	public static final RegistryObject<Block> COPPER_CHIMES = REGISTRY.register("copper_chimes", () -> new Block(Block.Properties.of()));
	/**
	 * The constructor reference is the supplier, so one new LodedFluxerBlock is made when
	 * registration runs.
	 */
	public static final RegistryObject<Block> LODED_FLUXER = REGISTRY.register("loded_fluxer", LodedFluxerBlock::new);
	public static final RegistryObject<Block> COPPER_DISTRIBUTOR = REGISTRY.register("copper_distributor", () -> new Block(Block.Properties.of()));
	public static final RegistryObject<Block> COPPER_RECEIVER = REGISTRY.register("copper_receiver", () -> new Block(Block.Properties.of()));
}
