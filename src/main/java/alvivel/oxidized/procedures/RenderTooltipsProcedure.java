/*
 * Inserts extra lines into item tooltips according to item tags, block tags and specific
 * registered items and blocks. The Forge event handler and the public two-argument method both
 * lead to one private method, which inserts each new line at a running index that starts at 1,
 * just below the item name. Lines go in fixed order: a category line, a polarity line,
 * colour-alternating interaction lines, then detail lines shown only while Shift is held, with a
 * hint marker in either case.
 */
package alvivel.oxidized.procedures;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import alvivel.oxidized.init.AlvivelOxidizedModBlocks;
import alvivel.oxidized.init.AlvivelOxidizedModItems;

@Mod.EventBusSubscriber
public class RenderTooltipsProcedure {
	/**
	 * Client-only, because this depends on client keyboard state through Screen.hasShiftDown.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers without an event; passes a null event, which the private method
	 * never reads.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null list makes the method return with nothing added.
		if (tooltip == null)
			return;

		// Insertion index shared by every step below and incremented after each add, so lines keep
		// their order. For an item tagged tt_magnetic only, "Magnetic Item" lands at index 1 and
		// the magnets line at index 2.
		int linecount = 1;
		// The else-if makes the magnetic label win. An item with both tags gets only "Magnetic
		// Item" here, though both interaction lines below still apply.
		if (itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_magnetic")))) {
			tooltip.add(linecount, Component.literal("§9Magnetic Item"));
			linecount += 1;
		} else if(itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_electrical")))) {
			tooltip.add(linecount, Component.literal("§9Electrical Item"));
			linecount += 1;
		}
				
		// Items that are not block items are tested through air's default state, so they get a
		// polarity line only if air carries that tag. Positive is checked first, so a block in
		// both tags shows only the positive line.
		if(((itemstack.getItem() instanceof BlockItem blockItem) ? blockItem.getBlock().defaultBlockState() : Blocks.AIR.defaultBlockState()).is(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_positive")))) {
			tooltip.add(linecount, Component.literal("§7Emits a §l§cpositive§r §7polarity"));
			linecount += 1;
		}
		else if(((itemstack.getItem() instanceof BlockItem blockItem) ? blockItem.getBlock().defaultBlockState() : Blocks.AIR.defaultBlockState()).is(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_negative")))) {
			tooltip.add(linecount, Component.literal("§7Emits a §l§bnegative§r §7polarity"));
			linecount += 1;
		}
		
		// The highlight colour comes from the current wall-clock second each time this runs: red
		// on even seconds, aqua on odd.
		if (itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_magnetic")))) {
			tooltip.add(linecount,
					Component.literal("§7Item interacts with §l" + (0 == Calendar.getInstance().get(Calendar.SECOND) % 2 ? "§c" : "§b") + "magnets§r§7"));
			linecount += 1;
		}
		// These checks are independent ifs, so an item carrying several tt_ tags gets one
		// interaction line per tag.
		if (itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_electrical")))) {
			tooltip.add(linecount,
					Component.literal(
							"§7Item interacts with §l" + (0 == Calendar.getInstance().get(Calendar.SECOND) % 2 ? "§d" : "§f") + "lightning§r§7"));
			linecount += 1;
		}
		if (itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_copper")))) {
			tooltip.add(linecount,
					Component.literal(
							"§7Item interacts with §l" + (0 == Calendar.getInstance().get(Calendar.SECOND) % 2 ? "§3" : "§6") + "stuff§r§7"));
			linecount += 1;
		}
		// Detail lines appear only while Shift is held; otherwise a collapsed hint is added
		// instead.
		if (Screen.hasShiftDown()) {
			// Only items tagged tt_extra get details. Such an item that matches none of the
			// branches below still gets the Shift marker and nothing else.
			if (itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_extra")))) {
				if (itemstack.getItem() == AlvivelOxidizedModItems.LODED_MAGNET.get()) {
					tooltip.add(linecount, Component.literal("§8 - In the main-hand allows you to latch onto lodedstones"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 - In the off-hand gravitates items towards you"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModItems.LODED_BOOTS.get()) {
					tooltip.add(linecount, Component.literal("§8 - When worn, lodedstones interact with movement"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 * when not crouching"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModItems.TUNING_FORK.get()) {
					tooltip.add(linecount, Component.literal("§8 - When charged, attacks will arc to enemies, piercing armor"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModItems.LIGHTNING_IN_A_BOTTLE.get()) {
					tooltip.add(linecount, Component.literal("§8 - Shatters on impact crackling lightning"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModBlocks.COPPER_CHIMES.get().asItem()) {
					tooltip.add(linecount, Component.literal("§8 - When charged, electrocutes nearby entities"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModBlocks.LODED_FLUXER.get().asItem()) {
					tooltip.add(linecount, Component.literal("§8 - With redstone, effects items and magnetic entities"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 - Polarity can be inverted on the backside of the block"));
					linecount += 1;
				} else if (((itemstack.getItem() instanceof BlockItem blockItem) ?
						blockItem.getBlock().defaultBlockState() : Blocks.AIR.defaultBlockState()).is(BlockTags.create(new ResourceLocation("forge:oxidized/copper_pots")))) {
					// Reached only by block items whose default block state is in the copper_pots
					// tag and that matched none of the earlier item comparisons.
					tooltip.add(linecount, Component.literal("§8 - Bulk conversion of all copper materials"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 - Bulk concrete-powder conversion"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 - Allows for electrification of items"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR.get().asItem()) {
					tooltip.add(linecount, Component.literal("§8 - With redstone, sends items to receivers"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 * receivers must have items filtered"));
					linecount += 1;
				} else if (itemstack.getItem() == AlvivelOxidizedModBlocks.COPPER_RECEIVER.get().asItem()) {
					tooltip.add(linecount, Component.literal("§8 - Receives items from distributors"));
					linecount += 1;
					tooltip.add(linecount, Component.literal("§8 * filters required for receiving"));
					linecount += 1;
				}
				// The yellow marker signals the details are expanded. It is inserted without
				// advancing the index, so it is the last line this method adds.
				tooltip.add(linecount, Component.literal("§e[Shift]"));
			}
		} else {
			if (itemstack.is(ItemTags.create(new ResourceLocation("forge:oxidized/tt_extra")))) {
				// The dark grey marker tells the player that holding Shift reveals more lines.
				tooltip.add(linecount, Component.literal("§8[Shift]"));
			}
		}
	}
}
