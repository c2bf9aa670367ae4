// Stand-in, not the real Minecraft.
package net.minecraft.core.particles;

public abstract class ParticleType<T> {
}
