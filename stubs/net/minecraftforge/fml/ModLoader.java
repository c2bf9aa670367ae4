// Stand-in, not the real Forge.
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import mezz.jei.api.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

/** Loads the mod found in the class-path folder that holds META-INF/mods.toml, once per JVM. */
public class ModLoader {
	/** Datapack folders: those on the class path, then the host's. */
	public static final List<Path> DATAPACKS = new ArrayList<>();
	public static final List<Class<?>> JEI_PLUGINS = new ArrayList<>();
	private static boolean loaded;

	public static synchronized void load(String... datapacks) throws Exception {
		if (loaded)
			return;
		loaded = true;
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL url : Collections.list(loader.getResources("data")))
			if (url.getProtocol().equals("file"))
				DATAPACKS.add(Path.of(url.toURI()).getParent());
		for (String pack : datapacks)
			DATAPACKS.add(Path.of(pack));
		Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			if (type.isAnnotationPresent(JeiPlugin.class))
				JEI_PLUGINS.add(type);
		}
		DeferredRegister.fillAll();
		for (ModConfig config : ModLoadingContext.get().configs)
			config.spec().load(Path.of("config", config.fileName()));
		// Only this lifecycle event is posted, while Forge's loader also fires others, such as
		// FMLClientSetupEvent.
		modBus.post(new FMLCommonSetupEvent());
	}
}
