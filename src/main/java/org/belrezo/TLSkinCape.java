package org.belrezo;

/**
 * Stays null until a Minecraft constructor finishes. HookClassTransformer reads it when it opens
 * the connecting screen.
 */
public class TLSkinCape {
    // The game's Minecraft instance: set by InjectionClassTransformer's hook, or by the Fabric host.
    public static Object MINECRAFT_INSTANCE;
}
