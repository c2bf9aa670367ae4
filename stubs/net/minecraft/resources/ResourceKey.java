// Stand-in, not the real Minecraft.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
