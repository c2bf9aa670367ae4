// Stand-in, not the real Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.ITEM, level);
		// The stack argument is ignored here, unlike Minecraft, whose item entity holds the stack
		// it is given.
		setPos(x, y, z);
	}
}
