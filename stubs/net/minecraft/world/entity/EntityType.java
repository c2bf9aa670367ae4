// Stand-in, not the real Minecraft.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F);
	public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", 0.25F, 0.25F);
	public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("zombie", 0.6F, 1.95F);
	public static final EntityType<LivingEntity> IRON_GOLEM = new EntityType<>("iron_golem", 1.4F, 2.7F);
	public static final EntityType<AbstractArrow> ARROW = new EntityType<>("arrow", 0.5F, 0.5F);
	public static final EntityType<Projectile> SNOWBALL = new EntityType<>("snowball", 0.25F, 0.25F);

	private final ResourceLocation id;
	final float width, height;

	private EntityType(String id, float width, float height) {
		this.id = new ResourceLocation(id);
		this.width = width;
		this.height = height;
	}

	/**
	 * Membership is read from the static TagKey.VALUES map here, while Minecraft uses tags bound
	 * from loaded data.
	 */
	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(id);
	}
}
