// Stand-in, not the real Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class Registries {
	public static final ResourceKey<EntityType<?>> f_256939_ = new ResourceKey<>(new ResourceLocation("entity_type"));
	public static final ResourceKey<Block> BLOCK = new ResourceKey<>(new ResourceLocation("block"));
	public static final ResourceKey<Item> ITEM = new ResourceKey<>(new ResourceLocation("item"));
}
