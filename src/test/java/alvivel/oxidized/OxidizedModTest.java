/*
 * Checks each feature of the mod through its registries, server ticks and item use, with JUnit 5.
 * start runs before every test, nested ones included, and reloads the mod with example/datapack.
 * Each test therefore gets a fresh server, overworld and player at (0.5, 64, 0.5). The helpers
 * place stacks, blocks and entities and read back motion and the level's recorded effects, and the
 * nested classes group the tests by feature. Two pieces of static state outlive a test and are
 * reset by hand: Screen.shiftDown and the magnet distance in OxidizedConfiguration.
 */
package alvivel.oxidized;

import static alvivel.oxidized.init.AlvivelOxidizedModEnchantments.*;
import static alvivel.oxidized.init.AlvivelOxidizedModItems.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.phys.Vec3.ZERO;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.*;

import com.google.gson.*;

import io.netty.buffer.Unpooled;
import mezz.jei.library.runtime.JeiRuntime;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.*;

import alvivel.oxidized.block.LodedFluxerBlock;
import alvivel.oxidized.configuration.OxidizedConfiguration;
import alvivel.oxidized.init.*;
import alvivel.oxidized.jei_recipes.OxidizerRecipe;

// Each feature, through the mod as the stand-in loads it, with example/datapack and the test datapack.
class OxidizedModTest {
	/**
	 * These three are replaced by start before every test.
	 */
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;

	@BeforeEach
	void start() throws Exception {
		ModLoader.load("example/datapack");
		server = new MinecraftServer();
		level = server.overworld();
		player = server.placeNewPlayer();
		player.setPos(0.5, 64, 0.5);
		// The flag is static, so a tooltip test that turns it on would otherwise leave it on for
		// the next test.
		Screen.shiftDown = false;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	void use(ItemStack stack, InteractionHand hand) {
		// The stack goes into the slot matching the hand first, so the player holds it while its
		// use runs.
		player.setItemSlot(hand == MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
		stack.getItem().use(level, player, hand);
	}

	<T extends Entity> T spawn(T entity, double x, double y, double z) {
		// The position is set before the entity is added, and the same entity comes back with its
		// own type, so callers can keep it as an ItemEntity or a Player.
		entity.setPos(x, y, z);
		level.addFreshEntity(entity);
		return entity;
	}

	/**
	 * Mobs always stand at y 64, the player's height.
	 */
	LivingEntity mob(EntityType<?> type, double x, double z) {
		return spawn(new LivingEntity(type, level), x, 64, z);
	}

	/**
	 * Blocks go at y 65, which is why the magnet tests read targets back as "0 65 8".
	 */
	void set(int x, int z, RegistryObject<Block> block) {
		level.setBlock(new BlockPos(x, 65, z), block.get().defaultBlockState(), 3);
	}

	/**
	 * This uses assertSame, not assertEquals, so motion must still be the ZERO instance itself; a
	 * test that moved an entity resets it with ZERO before checking it again.
	 */
	void still(Entity... entities) {
		for (Entity entity : entities)
			assertSame(ZERO, entity.m_20184_());
	}

	/**
	 * Returns the types of every sound and particle the level recorded since start, in order, so a
	 * test can compare them as one list.
	 */
	List<Object> effects() {
		return level.effects.stream().map(Level.Effect::type).toList();
	}

	@Test
	void loadingRegistersEveryEntryUnderItsId() {
		// Keys are listed per registry in the order blocks, items, enchantments, sounds, particles
		// and recipe serializers, with the mod id prefix removed. The comparison is on the joined
		// string, so order within each registry counts too.
		assertEquals("[copper_pot, copper_chimes, loded_fluxer, copper_distributor, copper_receiver] [loded_magnet, loded_boots, tuning_fork, lightning_in_a_bottle, "
				+ "copper_mcflurry, copper_bugle, copper_pot, copper_chimes, loded_fluxer, copper_distributor, copper_receiver] [propulsion, compression] "
				+ "[item.bugle.use] [magnetism_positive, magnetism_negative] [oxidizer, pot_heating, je_itype]",
				List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.PARTICLE_TYPES,
						ForgeRegistries.RECIPE_SERIALIZERS).stream().map(registry -> registry.getKeys().toString().replace(AlvivelOxidizedMod.MODID + ":", ""))
						.collect(Collectors.joining(" ")));
	}

	@Test
	void queuedWorkRunsOnTheNthServerTickOnly() {
		int[] runs = {0};
		// With a delay of 3 there is no run after 2 ticks, one run on the 3rd, and still one after
		// 3 more, so the work runs once and is not repeated.
		AlvivelOxidizedMod.queueServerWork(3, () -> runs[0]++);
		tick(2);
		assertEquals(0, runs[0]);
		tick(1);
		assertEquals(1, runs[0]);
		tick(3);
		assertEquals(1, runs[0]);
	}

	@Nested
	class Tooltips {
		List<String> tooltip(RegistryObject<Item> item) {
			// Uses a null level and the NORMAL flag; the strings keep their § formatting codes.
			return new ItemStack(item.get()).getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
		}

		@Test
		void withoutShiftAHintWithShiftTheDetails() {
			List<String> lines = tooltip(LODED_MAGNET);
			// Without Shift the lines are the name, a header, a polarity line and a grey §8 Shift
			// hint at index 3.
			assertEquals(List.of("item.alvivel_oxidized.loded_magnet", "§9Magnetic Item", "§8[Shift]"), List.of(lines.get(0), lines.get(1), lines.get(3)));
			// The polarity colour may be §c or §b, and either one matches.
			assertTrue(lines.get(2).matches("§7Item interacts with §l§[cb]magnets§r§7"));
			Screen.shiftDown = true;
			// With Shift the two detail lines fill indexes 3 and 4, and the hint moves to index 5
			// in yellow §e.
			assertEquals(List.of("§8 - In the main-hand allows you to latch onto lodedstones", "§8 - In the off-hand gravitates items towards you", "§e[Shift]"),
					tooltip(LODED_MAGNET).subList(3, 6));
			// The pot has no header or polarity line, only its details after the name.
			assertEquals(List.of("block.alvivel_oxidized.copper_pot", "§8 - Bulk conversion of all copper materials", "§8 - Bulk concrete-powder conversion",
					"§8 - Allows for electrification of items", "§e[Shift]"), tooltip(COPPER_POT));
		}

		@Test
		void headersAndPolaritiesExcludeEachOther() {
			// The test datapack makes the tuning fork magnetic too, and the chimes both polarities.
			assertEquals("§9Magnetic Item §7Item interacts with", String.join(" ", tooltip(TUNING_FORK).subList(1, 3)).replaceAll(" §l.*", ""));
			// The chimes show the Electrical header and then only the positive line.
			assertEquals("§9Electrical Item §7Emits a §l§cpositive§r §7polarity", String.join(" ", tooltip(COPPER_CHIMES).subList(1, 3)));
			// There is no header, so the negative line follows the name directly.
			assertEquals("§7Emits a §l§bnegative§r §7polarity", tooltip(COPPER_RECEIVER).get(1));
			// The flurry has no Shift hint at all.
			assertEquals(List.of("item.alvivel_oxidized.copper_mcflurry", "§bConsider my debt repayed"), tooltip(COPPER_MCFLURRY));
		}
	}

	@Nested
	class Bugle {
		/**
		 * JUnit makes a new instance of the nested class for each test, so every test starts from
		 * an unenchanted stack.
		 */
		ItemStack bugle = new ItemStack(COPPER_BUGLE.get());

		String bugleUsage() {
			// The server value comes first and then the client value, with no separator, so
			// "1.01.0" means 1.0 on each side.
			StringBuilder usage = new StringBuilder();
			for (Player of : List.of(player, Minecraft.getInstance().player))
				of.getCapability(alvivel.oxidized.network.AlvivelOxidizedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> usage.append(variables.bugleUsage));
			return usage.toString();
		}

		@Test
		void onLandItSoundsAndPushesInWaterOnlyParticlesWithAFlatCooldown() {
			bugle.enchant(PROPULSION.get(), 2);
			use(bugle, MAIN_HAND);
			assertEquals(45, player.m_36335_().cooldowns.get(bugle.getItem()));
			assertEquals(List.of(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvivel_oxidized:item.bugle.use"))), effects());
			assertEquals(-1.95, player.m_20184_().f_82481_, 1e-9);
			level.effects.clear();
			// Motion is reset to ZERO itself so still() can pass later, and wasTouchingWater puts
			// the player in water for the second use.
			player.m_20256_(ZERO);
			player.wasTouchingWater = true;
			use(bugle, MAIN_HAND);
			// In water the cooldown is 15, with five particles of one type, no sound and no push.
			assertEquals(15, player.m_36335_().cooldowns.get(bugle.getItem()));
			assertEquals(Collections.nCopies(5, ParticleTypes.f_123795_), effects());
			still(player);
		}

		@Test
		void compressionPushesWhatIsInFrontWithinSixBlocks() {
			bugle.enchant(COMPRESSION.get(), 1);
			// front is 3 blocks ahead along z and behind is at z -3; far, at (4.5, 5.5), is
			// sqrt(41), about 6.4 blocks from the player, just past six.
			LivingEntity front = mob(EntityType.ZOMBIE, 0.5, 3.5), behind = mob(EntityType.ZOMBIE, 0.5, -3), far = mob(EntityType.ZOMBIE, 4.5, 5.5);
			Entity arrow = spawn(new AbstractArrow(EntityType.ARROW, level), 0.5, 65, 3);
			arrow.m_20334_(0, 0, -1);
			Entity snowball = spawn(new Projectile(EntityType.SNOWBALL, level), 1.5, 65, 3);
			snowball.m_20334_(0.5, 0, -1);
			use(bugle, MAIN_HAND);
			// front is pushed along z by more than 1 and lifted by exactly 0.25.
			assertTrue(front.m_20184_().f_82481_ > 1 && front.m_20184_().f_82480_ == 0.25);
			// The arrow's z is reversed from -1 to 1, and the snowball's x from 0.5 to -0.5.
			assertEquals(1, arrow.m_20184_().f_82481_);
			assertEquals(-0.5, snowball.m_20184_().f_82479_);
			// Neither the mobs outside the area nor the user move.
			still(behind, far, player);
		}

		@Test
		void propulsionWinsOverCompression() {
			bugle.enchant(PROPULSION.get(), 1);
			bugle.enchant(COMPRESSION.get(), 1);
			LivingEntity front = mob(EntityType.ZOMBIE, -2.5, 0.5);
			// Yaw 90 looks toward negative x, where the zombie stands, and pitch -30 tilts the
			// view up.
			player.setYRot(90);
			player.setXRot(-30);
			use(bugle, MAIN_HAND);
			// The zombie in view stays still while the player gets x 0.65 and y -0.325, so
			// Compression has no effect once Propulsion is on the stack.
			still(front);
			assertEquals(0.65, player.m_20184_().f_82479_, 1e-6);
			assertEquals(-0.325, player.m_20184_().f_82480_, 1e-6);
			// Also checks the enchantment rules: Propulsion reaches level 2, Compression fits the
			// bugle, and Propulsion doesn't fit the magnet.
			assertTrue(PROPULSION.get().getMaxLevel() >= 2 && COMPRESSION.get().canEnchant(bugle) && !PROPULSION.get().canEnchant(new ItemStack(LODED_MAGNET.get())));
		}

		@Test
		void bugleUsageIsSyncedToTheClientAndResetAfter15Ticks() {
			use(bugle, MAIN_HAND);
			tick(14);
			assertEquals("1.01.0", bugleUsage());
			tick(1);
			assertEquals("0.00.0", bugleUsage());
		}
	}

	@Nested
	class Magnet {
		ItemStack magnet = new ItemStack(LODED_MAGNET.get());

		/**
		 * Two uses with a tick after each: the first only tags the stack, and the second acts.
		 */
		void latch(InteractionHand hand) {
			use(magnet, hand);
			tick(1);
			use(magnet, hand);
			tick(1);
		}

		String stored() {
			// Gives X, Y and Z as whole numbers, each followed by a space, then the flag, as in "0
			// 65 8 true".
			return List.of("X", "Y", "Z").stream().map(axis -> (int) player.getPersistentData().m_128459_("magnetism_" + axis) + " ").collect(Collectors.joining())
					+ player.getPersistentData().m_128471_("magnetism_bool");
		}

		@Test
		void firstUseOnlyTagsTheStackThenAPositiveBlockPulls() {
			set(0, 8, AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR);
			use(magnet, MAIN_HAND);
			tick(1);
			// After the first use assigned_data is set on the stack and the player hasn't moved.
			assertTrue(magnet.m_41784_().m_128471_("assigned_data"));
			still(player);
			use(magnet, MAIN_HAND);
			tick(1);
			assertEquals("0 65 8 true", stored());
			// After the second use the target is stored and the player is pulled by 0.14 toward
			// the block, which lies at +z.
			assertEquals(0.14, player.m_20184_().f_82481_, 1e-9);
		}

		@Test
		void aNegativeBlockPushesAwayAndTheOffHandPullsItemsInstead() {
			set(0, 8, AlvivelOxidizedModBlocks.COPPER_RECEIVER);
			latch(MAIN_HAND);
			// The receiver pushes the player away, to negative z.
			assertTrue(player.m_20184_().f_82481_ < 0);
			player.m_20256_(ZERO);
			// The item is 4 blocks along x from the player; the off-hand use pulls it by -1.4 in x
			// and leaves the player alone.
			Entity item = spawn(new ItemEntity(level, 0, 0, 0, ItemStack.f_41583_), 4.5, 64, 0.5);
			latch(OFF_HAND);
			assertEquals(-1.4, item.m_20184_().f_82479_, 1e-9);
			still(player);
		}

		@Test
		void theRayStopsAtASolidBlockAndTakesANeighbourBesideIt() {
			set(0, 4, AlvivelOxidizedModBlocks.COPPER_POT);
			set(0, 8, AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR);
			use(magnet, MAIN_HAND);
			// The pot at z 4 stops the ray before the distributor at z 8, so nothing is stored.
			assertEquals("0 0 0 false", stored());
			set(1, 3, AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR);
			use(magnet, MAIN_HAND);
			// A distributor at (1, 3), beside the pot, is taken instead.
			assertEquals("1 65 3 true", stored());
		}

		@Test
		void pastDistanceMinusOneTheAdvancementPastDistancePlusTwoTheEnd() throws Exception {
			// Runs first at magnet distance 16 and then at 6; start() is called again so the
			// second round gets a fresh server and player.
			for (double distance : new double[] {16, 6}) {
				start();
				set(0, (int) distance + 2, AlvivelOxidizedModBlocks.COPPER_DISTRIBUTOR);
				latch(MAIN_HAND);
				// The block sits at distance + 2 along z, 17.5 or 7.5 blocks from the player,
				// which is past distance - 1, so the magnetize_far advancement is done.
				assertTrue(player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("alvivel_oxidized:magnetize_far"))).m_8193_());
				assertTrue(stored().endsWith("true"));
				// At z -1 the block is 19 or 9 blocks away, past distance + 2, so the next tick
				// clears the stored target.
				player.setPos(0.5, 64, -1);
				tick(1);
				assertEquals("0 0 0 false", stored());
				// The setting is static, so it holds into the next round and into later tests; it
				// is set back to 16 after the loop.
				OxidizedConfiguration.LDS_MAGNETDISTANCE.set(6.0);
			}
			OxidizedConfiguration.LDS_MAGNETDISTANCE.set(16.0);
		}
	}

	@Nested
	class Fluxer {
		void place(int blockstate) {
			// Each call replaces the block at (0, 64, 0), so calling it again switches the state
			// on the same spot.
			level.setBlock(new BlockPos(0, 64, 0), AlvivelOxidizedModBlocks.LODED_FLUXER.get().defaultBlockState().setValue(LodedFluxerBlock.FACING, Direction.EAST)
					.setValue(LodedFluxerBlock.BLOCKSTATE, blockstate), 3);
		}

		Entity item(double x) {
			return spawn(new ItemEntity(level, 0, 0, 0, ItemStack.f_41583_), x, 64.5, 0.5);
		}

		@Test
		void pullsInStateTwoPushesInStateThreeWithParticles() {
			place(2);
			// front is 4 blocks east of the fluxer's centre, in its facing direction; behind is
			// west of it, and beyond, at x 11, lies further out.
			Entity front = item(4.5), behind = item(-3.5), beyond = item(11);
			tick(2);
			// In state 2 the item's x motion is -0.25 after two ticks.
			assertEquals(-0.25, front.m_20184_().f_82479_);
			place(3);
			tick(1);
			// In state 3 it is -0.125 after one more tick.
			assertEquals(-0.125, front.m_20184_().f_82479_);
			// Effects aren't cleared between states, so the list covers all three ticks: two
			// positive particles and one negative.
			assertEquals(List.of(AlvivelOxidizedModParticleTypes.MAGNETISM_POSITIVE.get(), AlvivelOxidizedModParticleTypes.MAGNETISM_POSITIVE.get(),
					AlvivelOxidizedModParticleTypes.MAGNETISM_NEGATIVE.get()), effects());
			still(behind, beyond);
		}

		@Test
		void statesZeroAndOneDoNothing() {
			Entity front = item(4.5);
			place(0);
			tick(1);
			place(1);
			tick(1);
			still(front);
		}

		@Test
		void movesPlayersInTheBootsAndMagneticMobsOnly() {
			place(2);
			ItemStack boots = new ItemStack(LODED_BOOTS.get());
			Player booted = spawn(new Player(level), 4.5, 64, 0.5), bare = spawn(new Player(level), 4.5, 64, 2.5);
			LivingEntity zombie = mob(EntityType.ZOMBIE, 4.5, -1.5), golem = mob(EntityType.IRON_GOLEM, 6.5, 0.5);
			booted.setItemSlot(EquipmentSlot.FEET, boots);
			zombie.setItemSlot(EquipmentSlot.FEET, boots);
			tick(1);
			// The player in loded boots and the iron golem both move toward the fluxer.
			assertTrue(booted.m_20184_().f_82479_ < 0 && booted.f_19864_ && golem.m_20184_().f_82479_ < 0);
			// The bare player stays still, and so does the zombie wearing the same boots.
			still(bare, zombie);
		}
	}

	@Nested
	class JeiRecipes {
		final ResourceLocation id = new ResourceLocation("test:recipe");
		final OxidizerRecipe.Serializer serializer = OxidizerRecipe.Serializer.INSTANCE;

		OxidizerRecipe fromJson(String ingredients, String output) {
			// Keys are unquoted, which JsonParser accepts; output carries its own leading comma,
			// so an empty string leaves the key out.
			return serializer.m_6729_(id, JsonParser.parseString("{ingredients: [" + ingredients + "]" + output + "}").getAsJsonObject());
		}

		@Test
		void datapackRecipesReachTheirCategoriesOnTheClient() throws Exception {
			JeiRuntime jei = JeiRuntime.start();
			// There are three categories, each with one input slot at (25, 53) and one output slot
			// at (133, 53); heating gives 2 copper_pot.
			assertEquals("Dousing [[Slot[role=INPUT, x=25, y=53, stacks=[1 copper_pot]], Slot[role=OUTPUT, x=133, y=53, stacks=[1 copper_chimes]]]] "
					+ "Heating [[Slot[role=INPUT, x=25, y=53, stacks=[1 copper_chimes]], Slot[role=OUTPUT, x=133, y=53, stacks=[2 copper_pot]]]] "
					+ "Electrocution [[Slot[role=INPUT, x=25, y=53, stacks=[1 loded_boots]], Slot[role=OUTPUT, x=133, y=53, stacks=[1 loded_magnet]]]]",
					jei.categories.stream().map(category -> category.getTitle().getString() + " " + jei.layout(category)).collect(Collectors.joining(" ")));
		}

		@Test
		void jsonKeepsTheFirstIngredientTheNetworkKeepsAll() {
			String ingredients = "{item: 'alvivel_oxidized:tuning_fork'}, {item: 'alvivel_oxidized:loded_boots'}";
			OxidizerRecipe recipe = fromJson(ingredients, ", output: {item: 'alvivel_oxidized:copper_pot'}");
			// Reading from JSON keeps only the first of the two ingredients.
			assertEquals(1, recipe.m_7527_().size());
			NonNullList<Ingredient> both = NonNullList.m_122780_(2, Ingredient.f_43901_);
			for (int i = 0; i < 2; i++)
				both.set(i, Ingredient.m_43917_(JsonParser.parseString("[" + ingredients + "]").getAsJsonArray().get(i)));
			FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
			// The same output with both ingredients is written to a buffer and read back, and both
			// survive.
			serializer.m_6178_(buf, new OxidizerRecipe(id, recipe.m_8043_(null), both));
			assertEquals("[[1 tuning_fork], [1 loded_boots]]", serializer.m_8005_(id, buf).m_7527_().stream().map(ingredient -> List.of(ingredient.getItems())).toList().toString());
		}

		@Test
		void emptyIngredientsMissingOutputAndUnknownItemsThrow() {
			String pot = "{item: 'alvivel_oxidized:copper_pot'}";
			// No ingredients throws IndexOutOfBoundsException, while a missing output and an
			// unknown item id each throw JsonSyntaxException.
			assertThrows(IndexOutOfBoundsException.class, () -> fromJson("", ", output: " + pot));
			assertThrows(JsonSyntaxException.class, () -> fromJson(pot, ""));
			assertThrows(JsonSyntaxException.class, () -> fromJson(pot, ", output: {item: 'x:nothing'}"));
		}
	}
}
