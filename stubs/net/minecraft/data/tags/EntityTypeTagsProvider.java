// Stand-in for Minecraft 1.21.1's EntityTypeTagsProvider.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class EntityTypeTagsProvider implements DataProvider {
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final Map<TagKey<EntityType<?>>, JsonArray> tags = new LinkedHashMap<>();

	/**
	 * modId and existingFileHelper are ignored, so entries are never checked against existing
	 * files.
	 */
	public EntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.lookupProvider = lookupProvider;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	protected TagAppender tag(TagKey<EntityType<?>> tag) {
		return new TagAppender(tags.computeIfAbsent(tag, key -> new JsonArray()));
	}

	@Override
	public void run() throws IOException {
		addTags(lookupProvider.join());
		for (Map.Entry<TagKey<EntityType<?>>, JsonArray> tag : tags.entrySet()) {
			JsonObject json = new JsonObject();
			json.add("values", tag.getValue());
			DataProvider.saveStable(json, output.getOutputFolder().resolve("data/" + tag.getKey().location().getNamespace() + "/tags/entity_type/" + tag.getKey().location().getPath() + ".json"));
		}
	}

	public record TagAppender(JsonArray values) {
		public TagAppender add(EntityType<?> type) {
			values.add(BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
			return this;
		}
	}
}
