package architectury_inject_ghost_villager_common_82a4ab6830ff4ae88b59a70077705cb0_a80515f9472e1de9a34cb34ad1a5d25b624d157947565856cb97e4de738dc5ecghost_villagercommon100devjar;

/**
 * Utility class for accessing methods that are unique to a given platform.
 */
public final class PlatformMethods {
    /**
     * Gets the unique ID of the current target platform.
     */
    public static String getCurrentTarget() {
        // The value is fixed for this build, so every caller sees the same platform ID for the
        // whole run.
        return "neoforge";
    }
}
