/*
 * Mod entry point. The constructor subscribes this instance to the Forge bus, adds the bugle sound
 * and three recipe serializers to its own deferred registers, and then attaches every deferred
 * register (blocks, items, enchantments, particles, sounds, serializers) to the mod event bus,
 * along with the common config. It also keeps a delayed-work queue: queueServerWork stores an
 * action with a tick countdown, and at the END phase of each server tick every countdown drops by
 * one and the due actions run. PACKET_HANDLER is the channel that the player-variable sync
 * messages use.
 */
package alvivel.oxidized;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import alvivel.oxidized.configuration.OxidizedConfiguration;
import alvivel.oxidized.init.AlvivelOxidizedModBlocks;
import alvivel.oxidized.init.AlvivelOxidizedModEnchantments;
import alvivel.oxidized.init.AlvivelOxidizedModItems;
import alvivel.oxidized.init.AlvivelOxidizedModParticleTypes;
import alvivel.oxidized.jei_recipes.JEItypeRecipe;
import alvivel.oxidized.jei_recipes.OxidizerRecipe;
import alvivel.oxidized.jei_recipes.PotHeatingRecipe;

@Mod("alvivel_oxidized")
public class AlvivelOxidizedMod {
	public static final String MODID = "alvivel_oxidized";
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
	public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);
	/**
	 * Both sides accept only the exact version string "1", so a peer reporting any other version
	 * is refused on this channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> "1", "1"::equals, "1"::equals);

	public AlvivelOxidizedMod() {
		// The instance is registered rather than the class, because tick is an instance method and
		// would otherwise never receive ServerTickEvent.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Entries are added before the registers are attached to the bus, further down.
		SOUNDS.register("item.bugle.use", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation(MODID, "item.bugle.use")));
		RECIPE_SERIALIZERS.register(OxidizerRecipe.Serializer.ID.getPath(), () -> OxidizerRecipe.Serializer.INSTANCE);
		RECIPE_SERIALIZERS.register(PotHeatingRecipe.Serializer.ID.getPath(), () -> PotHeatingRecipe.Serializer.INSTANCE);
		RECIPE_SERIALIZERS.register(JEItypeRecipe.Serializer.ID.getPath(), () -> JEItypeRecipe.Serializer.INSTANCE);
		AlvivelOxidizedModBlocks.REGISTRY.register(bus);
		AlvivelOxidizedModItems.REGISTRY.register(bus);
		AlvivelOxidizedModEnchantments.REGISTRY.register(bus);
		AlvivelOxidizedModParticleTypes.REGISTRY.register(bus);
		SOUNDS.register(bus);
		RECIPE_SERIALIZERS.register(bus);
		// This is a COMMON config, saved under the file name given here and built from the spec in
		// OxidizedConfiguration.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OxidizedConfiguration.SPEC, "alvivel_oxidized-common.toml");
	}

	/**
	 * Each entry's value is the remaining tick count and is changed in place. The concurrent queue
	 * lets work be added while the tick handler is sweeping it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	// Runs the action at the end of the server tick that many ticks from now.
	public static void queueServerWork(int tick, Runnable action) {
		// Because the count is decremented before it is checked, a tick of 0 or less still waits
		// for the next END phase. A tick of 3 reads 2, 1 and then 0, so the action runs on the
		// third END phase.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only END counts. If START were counted too, each entry would lose two per server tick.
		if (event.phase == TickEvent.Phase.END) {
			List<Runnable> actions = new ArrayList<>();
			// Due actions are collected here and only run after the sweep. That way work queued by
			// an action isn't decremented in the same tick. Since ArrayList.add returns true, the
			// predicate comes down to the count check.
			workQueue.removeIf(work -> {
				work.setValue(work.getValue() - 1);
				return work.getValue() <= 0 && actions.add(work.getKey());
			});
			// Actions run in queue order. If one throws, the later ones don't run, and they have
			// already been removed from the queue.
			actions.forEach(Runnable::run);
		}
	}
}
