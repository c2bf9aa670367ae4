// Stand-in, not the real Minecraft.
package net.minecraft.util;

import com.google.gson.*;

public class GsonHelper {
	public static JsonObject m_13930_(JsonObject json, String member) {
		// A member of the wrong type throws Gson's IllegalStateException, not Minecraft's
		// JsonSyntaxException.
		return member(json, member, "a JsonObject").getAsJsonObject();
	}

	public static JsonArray m_13933_(JsonObject json, String member) {
		return member(json, member, "a JsonArray").getAsJsonArray();
	}

	private static JsonElement member(JsonObject json, String member, String expected) {
		if (!json.has(member))
			throw new JsonSyntaxException("Missing " + member + ", expected to find " + expected);
		return json.get(member);
	}
}
