// Stand-in, not the real Minecraft.
package net.minecraft.core;

public interface RegistryAccess {
}
