// Stand-in, not the real Minecraft.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<T> registry, ResourceLocation location) {
	/** Tag contents by "<folder>/<tag id>", read by the server. */
	public static final Map<String, Set<ResourceLocation>> VALUES = new HashMap<>();

	public static <T> TagKey<T> m_203882_(ResourceKey<T> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public boolean contains(ResourceLocation id) {
		return id != null && VALUES.getOrDefault(registry.location().getPath() + "s/" + location, Set.of()).contains(id);
	}
}
