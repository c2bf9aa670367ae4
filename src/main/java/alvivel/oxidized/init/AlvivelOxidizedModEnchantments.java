/*
 * Registers two enchantments, propulsion with a maximum level of 2 and compression with the base
 * maximum. Both are uncommon, main-hand only, and tied to a custom category whose predicate
 * accepts only the copper bugle item.
 */
package alvivel.oxidized.init;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import alvivel.oxidized.AlvivelOxidizedMod;

public class AlvivelOxidizedModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, AlvivelOxidizedMod.MODID);
	/**
	 * The predicate calls COPPER_BUGLE.get() on every check, so it only gives an answer once items
	 * are registered. The tests confirm it accepts the bugle and rejects the magnet.
	 */
	public static final EnchantmentCategory BUGLE = EnchantmentCategory.create("copper_bugle", item -> item == AlvivelOxidizedModItems.COPPER_BUGLE.get());
	public static final RegistryObject<Enchantment> PROPULSION = REGISTRY.register("propulsion", () -> new Enchantment(Enchantment.Rarity.UNCOMMON, BUGLE, EquipmentSlot.MAINHAND) {
		@Override
		public int getMaxLevel() {
			return 2;
		}
	});
	public static final RegistryObject<Enchantment> COMPRESSION = REGISTRY.register("compression", () -> new Enchantment(Enchantment.Rarity.UNCOMMON, BUGLE, EquipmentSlot.MAINHAND) {
	});
}
