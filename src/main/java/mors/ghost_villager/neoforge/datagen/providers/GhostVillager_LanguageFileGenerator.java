/*
 * Builds the en_us language file. It scans the entity types and items registered in the
 * ghost_villager namespace and derives each English name from its registry path. Banner pattern
 * items get a fixed name plus a description line. Four sound subtitle keys are written by hand.
 */
package mors.ghost_villager.neoforge.datagen.providers;

import java.util.Arrays;
import java.util.stream.Collectors;

import mors.ghost_villager.GhostVillager_Registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class GhostVillager_LanguageFileGenerator extends LanguageProvider {
    public GhostVillager_LanguageFileGenerator(PackOutput output) {
        super(output, "ghost_villager", "en_us");
    }

    /**
     * Block items are skipped unless they are ItemNameBlockItem, so plain block items get no name
     * here. The subtitle keys below follow "subtitles.ghost_villager." plus the sound path, which
     * is the pattern GhostVillager_SoundsJsonGenerator uses when it builds subtitle keys, so the
     * two have to stay in step.
     */
    @Override
    protected void addTranslations() {
        // Entity Types
        GhostVillager_Registries.ENTITY_TYPES.getRegistrar().entrySet().stream()
                .filter(entry -> entry.getKey().location().getNamespace().equals("ghost_villager"))
                .forEach(entry -> addEntityTranslation(entry.getKey()));

        // Items
        GhostVillager_Registries.ITEMS.getRegistrar().entrySet().stream()
                .filter(entry -> entry.getKey().location().getNamespace().equals("ghost_villager")
                        && (!(entry.getValue() instanceof BlockItem) || entry.getValue() instanceof ItemNameBlockItem))
                .forEach(entry -> addItemTranslation(entry.getKey()));

        // Sounds
        this.add("subtitles.ghost_villager.entity.ghost_villager.idle", "Ghost Villager mumbles");
        this.add("subtitles.ghost_villager.entity.ghost_villager.yes", "Ghost Villager agrees");
        this.add("subtitles.ghost_villager.entity.ghost_villager.no", "Ghost Villager disagrees");
        this.add("subtitles.ghost_villager.entity.ghost_villager.poof", "Ghost Villager disappears");

    }

    private void addEntityTranslation(ResourceKey<EntityType<?>> entityType) {
        String path = entityType.location().getPath();
        // For example, the path "ghost_villager" becomes "Ghost Villager".
        String translation = translate(path);
        // Adding by EntityType stores the name under that type's description id.
        add(BuiltInRegistries.ENTITY_TYPE.get(entityType.location()), translation);
    }

    private void addItemTranslation(ResourceKey<Item> item) {
        String path = item.location().getPath();
        String translation = translate(path);
        // A banner pattern item gets the fixed name "Banner Pattern" and a ".desc" line built from
        // its pattern instead of its own path.
        if (BuiltInRegistries.ITEM.get(item.location()) instanceof BannerPatternItem bannerPatternItem) {
            String resourceKeyPath = bannerPatternItem.getBannerPattern().location().getPath();
            // Only the second segment is used. A path "x/ghost_face" gives "Ghost Face", and a
            // path without a "/" throws ArrayIndexOutOfBoundsException.
            String[] resourceKeySplitted = resourceKeyPath.split("/");
            add(BuiltInRegistries.ITEM.get(item.location()), "Banner Pattern");
            String translationBanner = translate(resourceKeySplitted[1]);
            // The description key is the item's description id with ".desc" appended.
            add(BuiltInRegistries.ITEM.get(item.location()).getDescriptionId() + ".desc", translationBanner);
            return;
        }
        add(BuiltInRegistries.ITEM.get(item.location()), translation);
    }

    private String translate(String path) {
        // Each underscore-separated word has its first letter capitalised, and the words are
        // joined with spaces, so "ghost_villager_spawn_egg" gives "Ghost Villager Spawn Egg". An
        // empty segment, from a leading or doubled underscore, makes charAt(0) throw.
        return Arrays.stream(path.split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
