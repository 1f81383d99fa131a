// Stand-in for NeoForge 21.1's SoundDefinitionsProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;

public abstract class SoundDefinitionsProvider implements DataProvider {
	private final PackOutput output;
	private final String modId;
	private final JsonObject sounds = new JsonObject();

	/**
	 * The helper argument is ignored, so unlike NeoForge no sound file is checked for existence
	 * before the JSON is written.
	 */
	protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
		this.output = output;
		this.modId = modId;
	}

	public abstract void registerSounds();

	protected static SoundDefinition definition() {
		return new SoundDefinition();
	}

	protected static String sound(String name) {
		return name;
	}

	protected void add(SoundEvent soundEvent, SoundDefinition definition) {
		sounds.add(soundEvent.getLocation().getPath(), definition.serialize());
	}

	@Override
	public void run() throws IOException {
		registerSounds();
		DataProvider.saveStable(sounds, output.getOutputFolder().resolve("assets/" + modId + "/sounds.json"));
	}
}
