/*
 * Runs each feature of the mod once on one server and prints what it sees, with no checks. main
 * loads the mod with the given datapack folders. It then goes through tooltips, food properties,
 * the bugle, the magnet, the loded fluxer and the JEI categories in turn. The helpers set the
 * static shift flag, put a stack in the main hand before using it, and read bugle usage from both
 * the server player and the client player.
 */
import java.util.stream.Collectors;

import alvivel.oxidized.block.LodedFluxerBlock;
import alvivel.oxidized.init.*;
import alvivel.oxidized.network.AlvivelOxidizedModVariables;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.runtime.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The example host: loads the mod through the stand-in with the datapack folders given as
 * arguments, makes a world with a player and uses each feature once.
 */
public class ExampleHost {
	public static void main(String[] args) throws Exception {
		ModLoader.load(args);
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = server.placeNewPlayer();
		System.out.println("loaded: " + ForgeRegistries.ITEMS.getKeys());
		// The magnet is shown without Shift and then with it, so both the hint line and the detail
		// lines print; tooltip leaves Screen.shiftDown at the last value it was given.
		tooltip(AlvivelOxidizedModItems.LODED_MAGNET.get(), false);
		tooltip(AlvivelOxidizedModItems.LODED_MAGNET.get(), true);
		tooltip(AlvivelOxidizedModItems.COPPER_POT.get(), true);
		Item flurry = AlvivelOxidizedModItems.COPPER_MCFLURRY.get();
		tooltip(flurry, false);
		System.out.println("  stacks to " + flurry.getMaxStackSize() + ", " + flurry.getRarity(null) + ", food " + flurry.getFoodProperties().getNutrition() + " / "
				+ flurry.getFoodProperties().getSaturationModifier() + ", glint " + flurry.m_5812_(null));

		ItemStack bugle = new ItemStack(AlvivelOxidizedModItems.COPPER_BUGLE.get());
		// The tests expect Propulsion II on land to give a cooldown of 45 ticks, one sound and a z
		// motion of -1.95.
		bugle.enchant(AlvivelOxidizedModEnchantments.PROPULSION.get(), 2);
		use(player, bugle);
		System.out.println("bugle (Propulsion II): cooldown " + player.m_36335_().cooldowns.get(bugle.getItem()) + ", motion " + player.m_20184_() + ", "
				+ server.overworld().effects.size() + " sound, " + bugleUsage(player));
		// The tests expect bugleUsage to stay 1.0 through 14 ticks and drop to 0.0 on the 15th, so
		// the two printed readings differ.
		for (int i = 0; i < 15; i++)
			server.tick();
		System.out.println("bugle after 15 ticks: " + bugleUsage(player));

		// A new player, so the magnet's effect on motion isn't mixed with the bugle push on the
		// first one.
		player = server.placeNewPlayer();
		player.setPos(0.5, 64, 0.5);
		// The tests read this block back as the target "0 65 8" and expect a pull of 0.14 in z.
		server.overworld().setBlock(new BlockPos(0, 65, 8), AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR.get().defaultBlockState(), 3);
		ItemStack magnet = new ItemStack(AlvivelOxidizedModItems.LODED_MAGNET.get());
		// There are two uses, each followed by a tick: the tests show that the first use only tags
		// the stack and the second stores the target and moves the player.
		for (int i = 0; i < 2; i++) {
			use(player, magnet);
			server.tick();
		}
		System.out.println("magnet: target z " + player.getPersistentData().m_128459_("magnetism_Z") + " (" + player.getPersistentData().m_128461_("magnetism_type")
				+ "), player motion " + player.m_20184_());

		// In state 2 the fluxer pulls, as the tests show; facing east, it has the item 4 blocks
		// east of its centre, at x 24.5, in front of it.
		server.overworld().setBlock(new BlockPos(20, 64, 0), AlvivelOxidizedModBlocks.LODED_FLUXER.get().defaultBlockState()
				.setValue(LodedFluxerBlock.FACING, Direction.EAST).setValue(LodedFluxerBlock.BLOCKSTATE, 2), 3);
		Entity item = new ItemEntity(server.overworld(), 24.5, 64.5, 0.5, ItemStack.f_41583_);
		server.overworld().addFreshEntity(item);
		System.out.print("fluxer (pull): item motion " + item.m_20184_());
		// The item's motion changes on the server tick, so it is printed before and after one.
		server.tick();
		System.out.println(", after a tick " + item.m_20184_());

		JeiRuntime jei = JeiRuntime.start();
		for (IRecipeCategory<?> category : jei.categories)
			System.out.println("JEI " + category.getTitle().getString() + ": " + jei.layout(category));
	}

	static void tooltip(Item item, boolean shift) {
		// Screen.shiftDown is static and not reset here, so it stays set for any later tooltip.
		Screen.shiftDown = shift;
		System.out.println("tooltip" + (shift ? " (Shift): " : ": ")
				+ new ItemStack(item).getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).collect(Collectors.joining(" | ")));
	}

	static void use(ServerPlayer player, ItemStack stack) {
		player.setItemSlot(EquipmentSlot.MAINHAND, stack);
		stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
	}

	static String bugleUsage(ServerPlayer player) {
		StringBuilder usage = new StringBuilder("bugleUsage");
		// The server player comes first, then Minecraft.getInstance().player; a player without the
		// capability adds nothing, so fewer than two values may follow the label.
		for (Entity of : new Entity[] {player, Minecraft.getInstance().player})
			of.getCapability(AlvivelOxidizedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> usage.append(" " + variables.bugleUsage));
		return usage + " (server, client)";
	}
}
