// Stand-in, not the real Minecraft.
package net.minecraft.core;

import java.util.*;

/**
 * Unlike Minecraft's NonNullList, add and addAll here accept null elements.
 */
public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
		NonNullList<E> list = new NonNullList<>();
		list.addAll(Collections.nCopies(size, Objects.requireNonNull(defaultValue)));
		return list;
	}

	@Override
	public E set(int index, E element) {
		return super.set(index, Objects.requireNonNull(element));
	}
}
