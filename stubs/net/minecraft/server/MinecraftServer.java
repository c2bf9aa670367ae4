// Stand-in, not the real Minecraft.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import com.google.gson.*;
import io.netty.buffer.*;
import net.minecraft.advancements.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

/** One overworld; tags, advancements and recipes from the datapacks. */
public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();

	public MinecraftServer() throws IOException {
		TagKey.VALUES.clear();
		for (Path pack : ModLoader.DATAPACKS) {
			Path data = pack.resolve("data");
			if (!Files.isDirectory(data))
				continue;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : files.filter(file -> file.toString().endsWith(".json")).toList())
					read(data.relativize(file), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
			}
		}
	}

	private void read(Path file, JsonObject json) {
		String kind = file.getName(1).toString();
		int skip = kind.equals("tags") ? 3 : 2;
		if (file.getNameCount() <= skip)
			return;
		String path = file.subpath(skip, file.getNameCount()).toString().replace('\\', '/');
		ResourceLocation id = new ResourceLocation(file.getName(0).toString(), path.substring(0, path.length() - ".json".length()));
		if (kind.equals("tags")) {
			// Each entry is read as a plain id, so a #tag reference is not expanded and an object
			// entry fails, unlike Minecraft.
			for (JsonElement value : json.getAsJsonArray("values"))
				TagKey.VALUES.computeIfAbsent(file.getName(2) + "/" + id, key -> new HashSet<>()).add(new ResourceLocation(value.getAsString()));
		} else if (kind.equals("advancements")) {
			advancements.advancements.put(id, new Advancement(json.getAsJsonObject("criteria").keySet()));
		} else if (kind.equals("recipes")) {
			RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
			try {
				// An unknown recipe type is skipped without a message, where Minecraft logs it as
				// a parsing error, and recipes with the same id from two packs are both kept,
				// where Minecraft keeps only one.
				if (serializer != null)
					overworld.getRecipeManager().recipes.add(serializer.m_6729_(id, json));
			} catch (RuntimeException e) {
				System.err.println("Parsing error loading recipe " + id + ": " + e);
			}
		}
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** A player joins, its client gets a new level and the recipes as the game syncs them. */
	public ServerPlayer placeNewPlayer() {
		Minecraft client = Minecraft.getInstance();
		client.level = new Level(true);
		for (Recipe<?> recipe : overworld.getRecipeManager().recipes)
			client.level.getRecipeManager().recipes.add(sync(recipe));
		client.player = new Player(client.level);
		client.level.addFreshEntity(client.player);
		ServerPlayer player = new ServerPlayer(this, overworld);
		overworld.addFreshEntity(player);
		return player;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Recipe<?>> T sync(T recipe) {
		RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.m_7707_();
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		serializer.m_6178_(buf, recipe);
		return serializer.m_8005_(recipe.m_6423_(), buf);
	}
}
