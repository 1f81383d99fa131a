// Stand-in for NeoForge 21.1's ExistingFileHelper.
package net.neoforged.neoforge.common.data;

/**
 * Holds and checks nothing here; NeoForge's helper looks files up in the mod's resources and other
 * packs.
 */
public class ExistingFileHelper {
}
