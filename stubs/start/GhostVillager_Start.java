// Stand-in for the game, its NeoForge loader and Mixin: loads the mod as they would, then plays a short night beside a village bell, or with "data" does a data run.
package start;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import mors.ghost_villager.entity.GhostVillagerEntity;
import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BellBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class GhostVillager_Start {
	public static final IEventBus MOD_BUS = BusBuilder.builder().build();
	public static final List<ItemStack> SPAWN_EGGS = new ArrayList<>(List.of(Items.FOX_SPAWN_EGG.getDefaultInstance(), Items.GHAST_SPAWN_EGG.getDefaultInstance(), Items.GLOW_SQUID_SPAWN_EGG.getDefaultInstance()));
	public static final EntityRenderersEvent.RegisterLayerDefinitions LAYERS = new EntityRenderersEvent.RegisterLayerDefinitions();
	public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
	private static final List<Method> BELL_TICK_HANDLERS = new ArrayList<>();
	private static boolean loaded;

	// As NeoForge's loader, then as Mixin.
	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		Path classes = Path.of(GhostVillager_Start.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(classes)) {
			// Mods are found by loading every class file beside this one, whereas NeoForge reads
			// its mod list from neoforge.mods.toml metadata.
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
				found.add(Class.forName(classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, GhostVillager_Start.class.getClassLoader()));
		}
		for (Class<?> type : found)
			if (type.isAnnotationPresent(Mod.class)) {
				// Only the first public constructor is used, and it is given either nothing or the
				// mod bus, whereas NeoForge's loader can also pass the mod container and the dist.
				Constructor<?> constructor = type.getConstructors()[0];
				constructor.newInstance(constructor.getParameterCount() == 0 ? new Object[0] : new Object[]{MOD_BUS});
			}
		IEventBus gameBus = BusBuilder.builder().build(); // nothing here posts to the game bus
		// The annotation's dist list is not checked here, so client-only subscribers are
		// registered too, unlike NeoForge.
		for (Class<?> type : found)
			if (type.isAnnotationPresent(EventBusSubscriber.class))
				(type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : gameBus).register(type);
		MOD_BUS.post(new EntityAttributeCreationEvent());
		MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS, SPAWN_EGGS));
		MOD_BUS.post(LAYERS);
		MOD_BUS.post(RENDERERS);

		JsonObject config;
		try (InputStreamReader reader = new InputStreamReader(GhostVillager_Start.class.getResourceAsStream("/ghost_villager.mixins.json"))) {
			config = JsonParser.parseReader(reader).getAsJsonObject();
		}
		for (JsonElement mixin : config.getAsJsonArray("mixins"))
			for (Method handler : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				// Only @Inject handlers that target serverTick at TAIL are kept, and only the
				// config's "mixins" array is read, whereas real Mixin applies every listed
				// injection, including the client mixins.
				if (inject != null && inject.method()[0].startsWith("serverTick(") && inject.at()[0].value().equals("TAIL")) {
					handler.setAccessible(true);
					BELL_TICK_HANDLERS.add(handler);
				}
			}
	}

	// As Mixin: the bell's server tick, then each injected handler at its tail.
	public static void tickBell(Level level, BlockPos pos, BlockState state, BellBlockEntity bell) throws ReflectiveOperationException {
		BellBlockEntity.serverTick(level, pos, state, bell);
		for (Method handler : BELL_TICK_HANDLERS)
			handler.invoke(null, level, pos, state, bell, new CallbackInfo("serverTick", false));
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
		return ((EntityRendererProvider<T>) RENDERERS.renderers.get(type)).create(new EntityRendererProvider.Context(LAYERS.layers));
	}

	public static void dataRun(Path folder) throws IOException {
		DataGenerator generator = new DataGenerator(new PackOutput(folder));
		MOD_BUS.post(new GatherDataEvent(generator, true, true));
		generator.run();
	}

	// As the game: flat ground, a bell and its point of interest, claimed by a villager or not.
	public static ServerLevel village(BlockPos bellPos, ResourceKey<PoiType> poiType, boolean claimed) {
		ServerLevel level = new ServerLevel();
		for (int x = -8; x <= 40; ++x)
			for (int z = -8; z <= 40; ++z)
				level.setBlockAndUpdate(new BlockPos(x, bellPos.getY() - 1, z), new BlockState("grass_block"));
		level.setBlockAndUpdate(bellPos, new BlockState("bell"));
		PoiRecord poi = level.getPoiManager().add(bellPos, new Holder.Reference<>(poiType, new PoiType(32)));
		if (claimed)
			poi.acquireTicket();
		return level;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		load();
		for (Registry<?> registry : List.of(BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT))
			registry.entrySet().stream().filter(entry -> entry.getKey().location().getNamespace().equals("ghost_villager")).forEach(entry -> System.out.println("[registered] " + entry.getKey().location()));
		EntityType<GhostVillagerEntity> ghostType = GhostVillager_Entities.GHOST_VILLAGER.get();
		System.out.println("[attributes] ghost_villager: " + DefaultAttributes.getSupplier(ghostType));
		System.out.println("[creative tab] spawn_eggs: " + SPAWN_EGGS.stream().map(stack -> stack.getItem().toString()).toList());
		System.out.println("[renderer] ghost_villager: " + renderer(ghostType).getClass().getName());
		if (args.length > 0 && args[0].equals("data")) {
			dataRun(Path.of("src/generated/resources"));
			return;
		}

		BlockPos bellPos = new BlockPos(0, 64, 0);
		BlockState bellState = new BlockState("bell");
		BellBlockEntity bell = new BellBlockEntity();
		ServerLevel level = village(bellPos, PoiTypes.MEETING, true);
		level.setDayTime(13000L);
		System.out.println("[night] falls beside the bell at " + bellPos);
		List<GhostVillagerEntity> ghosts = List.of();
		while (ghosts.isEmpty()) {
			level.tick();
			tickBell(level, bellPos, bellState, bell);
			ghosts = level.getEntitiesOfClass(GhostVillagerEntity.class, new AABB(bellPos).inflate(36.0D));
		}
		GhostVillagerEntity ghost = ghosts.get(0);
		for (int tick = 0; tick < 20; ++tick)
			level.tick();

		Player player = new Player(level);
		System.out.println("[player] right-clicks the ghost: " + ghost.mobInteract(player, InteractionHand.MAIN_HAND));
		while (ghost.getVillagerXp() < GhostVillagerEntity.getMaxXpPerLevel(1)) {
			MerchantOffer offer = ghost.getOffers().get(0);
			ghost.notifyTradeUpdated(offer.getResult());
			ghost.notifyTrade(offer);
		}
		ghost.setTradingPlayer(null);
		for (int tick = 0; tick < 40; ++tick)
			level.tick();
		System.out.println("[player] right-clicks again: " + ghost.mobInteract(player, InteractionHand.MAIN_HAND));
		ghost.setTradingPlayer(null);

		// The client's copy of the ghost, drawn for one frame.
		Level clientLevel = new Level(true);
		GhostVillagerEntity clientGhost = ghostType.create(clientLevel);
		clientGhost.load(ghost.saveWithoutId(new CompoundTag()));
		clientGhost.tick();
		renderer(ghostType).render(clientGhost, 0.0F, 0.0F, new PoseStack(), renderType -> {
			System.out.println("[frame] draws in " + renderType);
			return (x, y, z) -> {};
		}, 0xF000F0);

		while (level.isNight()) {
			level.tick();
			tickBell(level, bellPos, bellState, bell);
		}
		System.out.println("[day] breaks");
		for (int tick = 0; tick < 20; ++tick)
			level.tick();
		System.out.println("[day] ghosts left near the bell: " + level.getEntitiesOfClass(GhostVillagerEntity.class, new AABB(bellPos).inflate(36.0D)).size());
	}
}
