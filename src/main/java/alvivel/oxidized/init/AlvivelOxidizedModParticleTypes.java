/*
 * Registers the positive and negative magnetism particle types. The tests expect a fluxer in state
 * 3 to emit two positive particles and one negative particle in a single tick.
 */
package alvivel.oxidized.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import alvivel.oxidized.AlvivelOxidizedMod;

public class AlvivelOxidizedModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, AlvivelOxidizedMod.MODID);
	public static final RegistryObject<SimpleParticleType> MAGNETISM_POSITIVE = REGISTRY.register("magnetism_positive", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> MAGNETISM_NEGATIVE = REGISTRY.register("magnetism_negative", () -> new SimpleParticleType(false));
}
