// Stand-in for NeoForge 21.1's LanguageProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new TreeMap<>();
	private final PackOutput output;
	private final String modid, locale;

	public LanguageProvider(PackOutput output, String modid, String locale) {
		this.output = output;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	public void add(Item key, String name) {
		add(key.getDescriptionId(), name);
	}

	public void add(EntityType<?> key, String name) {
		add(key.getDescriptionId(), name);
	}

	public void add(String key, String value) {
		// A repeated key silently replaces the earlier value in this stub, unlike NeoForge, which
		// throws IllegalStateException on a duplicate translation key.
		data.put(key, value);
	}

	@Override
	public void run() throws IOException {
		addTranslations();
		JsonObject json = new JsonObject();
		data.forEach(json::addProperty);
		DataProvider.saveStable(json, output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
	}
}
