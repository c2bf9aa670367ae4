// Stand-in, not the real Forge.
package net.minecraftforge.registries;

import java.util.*;
import javax.annotation.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new HashMap<>();

	void register(ResourceLocation key, V value) {
		values.put(key, value);
		keys.put(value, key);
	}

	@Nullable
	public V getValue(ResourceLocation key) {
		// Unknown keys give null, while Forge's defaulted registries, such as blocks, give their
		// default.
		return values.get(key);
	}

	@Nullable
	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	public Set<ResourceLocation> getKeys() {
		return values.keySet();
	}
}
