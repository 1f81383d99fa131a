// Stand-in for NeoForge 21.1's SoundDefinition.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SoundDefinition {
	private final JsonArray sounds = new JsonArray();
	private String subtitle;

	public SoundDefinition subtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}

	public SoundDefinition with(String sound) {
		// Plain name strings are stored here, whereas NeoForge's with takes Sound objects.
		sounds.add(sound);
		return this;
	}

	JsonObject serialize() {
		JsonObject json = new JsonObject();
		json.add("sounds", sounds);
		if (subtitle != null)
			json.addProperty("subtitle", subtitle);
		return json;
	}
}
