// Stand-in, not the real Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123795_ = new SimpleParticleType(false);
}
