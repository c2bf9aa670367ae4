// Stand-in, not the real Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;

/** No physics: motion is only stored. */
public class Entity {
	private final EntityType<?> type;
	protected final Level level;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private final CompoundTag persistentData = new CompoundTag();
	private final List<ICapabilityProvider> capabilities;
	/** Set by the host: the stand-in has no fluids. */
	public boolean wasTouchingWater;
	public boolean f_19864_, f_19812_;
	public float f_19789_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = List.copyOf(event.getCapabilities().values());
	}

	public Level level() {
		return level;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public float m_146908_() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public float m_20206_() {
		return type.height;
	}

	public Vec3 m_146892_() {
		// Eye height is always 0.85 of the type's height, while Minecraft lets players and some
		// mobs use their own.
		return new Vec3(x, y + type.height * 0.85, z);
	}

	/**
	 * partialTicks is ignored, where Minecraft interpolates from the previous position.
	 */
	public Vec3 getEyePosition(float partialTicks) {
		return m_146892_();
	}

	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * partialTicks is ignored, unlike Minecraft, which interpolates the rotation.
	 */
	public Vec3 getViewVector(float partialTicks) {
		return m_20154_();
	}

	public double m_20238_(Vec3 position) {
		double distance = m_20182_().m_82546_(position).m_82553_();
		return distance * distance;
	}

	public boolean m_20069_() {
		return wasTouchingWater;
	}

	public AABB getBoundingBox() {
		double half = type.width / 2;
		return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
