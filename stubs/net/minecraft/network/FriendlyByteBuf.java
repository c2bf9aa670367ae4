// Stand-in, not the real Minecraft.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import io.netty.buffer.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public void writeInt(int value) {
		source.writeInt(value);
	}

	public int readInt() {
		return source.readInt();
	}

	public void writeDouble(double value) {
		source.writeDouble(value);
	}

	public double readDouble() {
		return source.readDouble();
	}

	/**
	 * Sends only the item name and count, so the item's tag data is lost, unlike Minecraft, which
	 * writes it; limitedTag is ignored.
	 */
	public void writeItemStack(ItemStack stack, boolean limitedTag) {
		source.writeBoolean(!stack.isEmpty());
		if (!stack.isEmpty()) {
			byte[] id = ForgeRegistries.ITEMS.getKey(stack.getItem()).toString().getBytes(UTF_8);
			source.writeInt(id.length).writeBytes(id).writeInt(stack.getCount());
		}
	}

	public ItemStack m_130267_() {
		if (!source.readBoolean())
			return ItemStack.f_41583_;
		String id = source.readCharSequence(source.readInt(), UTF_8).toString();
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), source.readInt());
	}
}
