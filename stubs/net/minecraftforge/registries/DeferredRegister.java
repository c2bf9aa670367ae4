// Stand-in, not the real Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
	private static final List<DeferredRegister<?>> REGISTERED = new ArrayList<>();
	private final ForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
		// Duplicate names are kept here, while Forge throws IllegalArgumentException.
		entries.put(object, supplier);
		return object;
	}

	/**
	 * Ignores the bus, while Forge registers through registry events posted on it.
	 */
	public void register(IEventBus bus) {
		REGISTERED.add(this);
	}

	public static void fillAll() {
		for (ForgeRegistry<?> registry : ForgeRegistries.ORDER)
			for (DeferredRegister<?> register : REGISTERED)
				if (register.registry == registry)
					register.fill();
	}

	@SuppressWarnings("unchecked")
	private void fill() {
		entries.forEach((object, supplier) -> {
			T value = supplier.get();
			registry.register(object.getId(), value);
			((RegistryObject<T>) object).value = value;
		});
	}
}
