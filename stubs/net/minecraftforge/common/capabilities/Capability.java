// Stand-in, not the real Forge.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
