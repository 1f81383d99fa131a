// Stand-in for NeoForge 21.1's GatherDataEvent.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event {
	private final DataGenerator generator;
	private final boolean server, client;
	private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();

	public GatherDataEvent(DataGenerator generator, boolean server, boolean client) {
		this.generator = generator;
		this.server = server;
		this.client = client;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return existingFileHelper;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		// This stub gives an empty lookup, already completed, whereas NeoForge supplies the game's
		// registry lookup here.
		return CompletableFuture.completedFuture(new HolderLookup.Provider() {});
	}

	public boolean includeServer() {
		return server;
	}

	public boolean includeClient() {
		return client;
	}
}
