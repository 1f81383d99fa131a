// Stand-in for NeoForge 21.1's ItemModelProvider.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final Map<ResourceLocation, JsonObject> models = new LinkedHashMap<>();

	/**
	 * Ignores the file helper, so unlike NeoForge no parent model is checked to exist.
	 */
	public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
	}

	protected abstract void registerModels();

	public ItemModelBuilder getBuilder(String path) {
		ResourceLocation id = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
		return new ItemModelBuilder(models.computeIfAbsent(id, key -> new JsonObject()));
	}

	/**
	 * Writes synchronously here, while NeoForge's run returns a future.
	 */
	@Override
	public void run() throws IOException {
		registerModels();
		for (Map.Entry<ResourceLocation, JsonObject> model : models.entrySet())
			DataProvider.saveStable(model.getValue(), output.getOutputFolder().resolve("assets/" + model.getKey().getNamespace() + "/models/item/" + model.getKey().getPath() + ".json"));
	}

	public record ItemModelBuilder(JsonObject json) {
		public ItemModelBuilder parent(ModelFile parent) {
			json.addProperty("parent", parent.getLocation().toString());
			return this;
		}
	}
}
