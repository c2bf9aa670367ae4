// Stand-in, not the real Minecraft.
package net.minecraft.core.registries;

import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class BuiltInRegistries {
	public static final ForgeRegistry<Block> BLOCK = ForgeRegistries.BLOCKS;
}
