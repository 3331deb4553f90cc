/*
 * Checks whether an elytra stack sits in a given armour slot, through both the vanilla and the
 * Fabric reflection checks. The vanilla tests launch the game and edit the launched player's
 * armour list reflectively. The Fabric test builds a client directly and stores it in
 * TLSkinCape.MINECRAFT_INSTANCE. The last test loads fresh copies of the check classes to see
 * their answer before any game instance exists.
 */
package org.belrezo.util;

import static org.belrezo.GameLaunch.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.launchwrapper.Launch;

import org.belrezo.TLSkinCape;
import org.belrezo.util.reflection.VanillaReflectionUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElytraCheckTest {
    @TempDir
    Path gameDir;

    @Test
    void vanillaCheckReadsTheLaunchedGamesArmour() throws Exception {
        launch(gameDir, "1.12.2");
        Object player = gamePlayer();
        // The player's classes come from the launch's loader, so its fields are reached by
        // reflection rather than by type.
        Object inventory = player.getClass().getField("inventory").get(player);
        @SuppressWarnings("unchecked")
        List<Object> armor = (List<Object>) inventory.getClass().getField("armor").get(inventory);

        // Slot 2 of the four armour slots now holds an elytra, while slot 0 still holds a plain
        // item.
        armor.set(2, gameStack("net.minecraft.class_1770"));
        assertTrue(VanillaReflectionUtils.isElytraEquipped(2, Launch.classLoader, true));
        assertFalse(VanillaReflectionUtils.isElytraEquipped(0, Launch.classLoader, false));

        // A stack of a plain item in slot 2 answers false.
        armor.set(2, gameStack("net.minecraft.class_1792"));
        assertFalse(VanillaReflectionUtils.isElytraEquipped(2, Launch.classLoader, false));
    }

    @Test
    void vanillaCheckWithoutPlayerFails() throws Exception {
        launch(gameDir, "1.12.2");
        Object minecraft = TLSkinCape.MINECRAFT_INSTANCE;
        // With no player, the vanilla check throws instead of answering.
        minecraft.getClass().getField("player").set(minecraft, null);

        RuntimeException error = assertThrows(RuntimeException.class,
                () -> VanillaReflectionUtils.isElytraEquipped(2, Launch.classLoader, true));
        assertEquals("The player object not found!", error.getMessage());
    }

    @Test
    void fabricCheckReadsTheClientsArmour() {
        // Built with the test's own loader rather than through a launch, as a Fabric host provides
        // its client.
        class_310 client = new class_310();
        client.player.inventory.armor.set(2, new class_1799(new class_1770()));
        TLSkinCape.MINECRAFT_INSTANCE = client;
        ClassLoader loader = FabricReflectionUtils.class.getClassLoader();

        assertTrue(FabricReflectionUtils.isElytraEquipped(2, loader, true));
        // Slot 1 still holds the plain item every slot starts with.
        assertFalse(FabricReflectionUtils.isElytraEquipped(1, loader, false));
    }

    @Test
    void checksBeforeTheGameInstanceIsSetAnswerFalse() throws Exception {
        assertFalse(firstCheck(VanillaReflectionUtils.class));
        assertFalse(firstCheck(FabricReflectionUtils.class));
    }

    // The first check of a fresh copy of the project's classes, made while MINECRAFT_INSTANCE is still null
    private static boolean firstCheck(Class<?> utils) throws Exception {
        // Where the project's compiled classes lie, so that a second loader can load them again.
        URL classes = utils.getProtectionDomain().getCodeSource().getLocation();
        // A null parent leaves only the bootstrap loader above, so the classes, TLSkinCape among
        // them, are loaded anew with their static fields unset.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
            // true runs the static initialiser before the check is called for slot 2.
            return (boolean) Class.forName(utils.getName(), true, loader)
                    .getMethod("isElytraEquipped", int.class, ClassLoader.class, boolean.class)
                    .invoke(null, 2, loader, false);
        }
    }

    private static Object gamePlayer() throws ReflectiveOperationException {
        Object minecraft = TLSkinCape.MINECRAFT_INSTANCE;
        return minecraft.getClass().getField("player").get(minecraft);
    }

    // An item stack made of the game's own classes, through the launch's class loader
    private static Object gameStack(String itemClassName) throws ReflectiveOperationException {
        // Both classes come from the launch's loader so the stack matches the list's other
        // entries; the stack's constructor takes the base item class, so class_1792 is looked up
        // even for an elytra.
        Object item = Class.forName(itemClassName, true, Launch.classLoader).getConstructor().newInstance();
        return Class.forName("net.minecraft.class_1799", true, Launch.classLoader)
                .getConstructor(Class.forName("net.minecraft.class_1792", true, Launch.classLoader))
                .newInstance(item);
    }
}
