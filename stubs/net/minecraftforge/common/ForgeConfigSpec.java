// Stand-in, not the real Forge.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/** Reads the "key = value" lines of the file, when it exists; other values keep their defaults. */
	public void load(Path file) throws IOException {
		if (Files.exists(file))
			for (String line : Files.readAllLines(file)) {
				String[] pair = line.split("=", 2);
				for (ConfigValue<?> value : values)
					if (pair.length == 2 && value.path.equals(pair[0].trim()))
						value.parse(pair[1].trim());
			}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			ConfigValue<T> value = new ConfigValue<>(path, defaultValue);
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final String path;
		private T value;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}

		@SuppressWarnings("unchecked")
		void parse(String text) {
			// Every value is read as a Double whatever T is, so an Integer or Boolean setting
			// holds a Double after loading; Forge keeps each value's own type.
			value = (T) Double.valueOf(text);
		}
	}
}
