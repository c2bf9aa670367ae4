/*
 * Holds a per-player bugleUsage value and mirrors it to the client. Common setup registers the
 * sync message as id 0 on the mod's channel. A Forge-bus listener gives every Player entity its
 * own provider and PlayerVariables. Server code calls syncPlayerVariables, which sends the current
 * value to that one player, and the client handler copies it into the local player's capability.
 * The provider only exposes the value and never writes it anywhere, so it lasts as long as the
 * entity does.
 */
package alvivel.oxidized.network;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import alvivel.oxidized.AlvivelOxidizedMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AlvivelOxidizedModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Encode, decode and handle are the buffer method, the buffer constructor and handler, so
		// the order of writes and reads must stay the same.
		AlvivelOxidizedMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability. Other entities return empty, so ifPresent callbacks
			// on them do nothing.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation(AlvivelOxidizedMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * There is one PlayerVariables per provider, and the LazyOptional hands out that same
		 * object every time.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
			// cast() is only reached when cap is this capability, so T is PlayerVariables.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		/**
		 * The tests expect 1.0 right after a bugle use and 0.0 again fifteen ticks later.
		 */
		public double bugleUsage = 0;

		public void syncPlayerVariables(Entity entity) {
			// This does nothing for non-server entities. The message takes a copy of the value at
			// the moment of sending.
			if (entity instanceof ServerPlayer serverPlayer)
				AlvivelOxidizedMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final double bugleUsage;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// A single double is the whole wire format, matching buffer().
			this.bugleUsage = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.bugleUsage = data.bugleUsage;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.bugleUsage);
		}

		// Runs on the client: its player takes the server's values.
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			// enqueueWork moves the copy onto the client's main thread, away from the network
			// thread that delivered the message.
			contextSupplier.get().enqueueWork(() -> Minecraft.getInstance().player.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> variables.bugleUsage = message.bugleUsage));
		}
	}
}
