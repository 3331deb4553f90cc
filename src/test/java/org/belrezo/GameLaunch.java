/*
 * Starts the game the way a launcher would, then lets tests read the started game's state back
 * through reflection.
 */
package org.belrezo;

import java.nio.file.Path;

import net.minecraft.launchwrapper.Launch;

import org.apache.commons.lang3.ArrayUtils;
import org.belrezo.tweaker.Tweaker;

// Starts the stand-in game as its users do: through Launch with the Tweaker.
public final class GameLaunch {
    public static void launch(Path gameDir, String version, String... options) throws Exception {
        // Launch takes these four options out for itself; the extra options follow them and are
        // left for the tweaker.
        String[] launchOptions = {"--tweakClass", Tweaker.class.getName(), "--gameDir", gameDir.toString(),
                "--assetsDir", gameDir.resolve("assets").toString(), "--version", version};
        Launch.main(ArrayUtils.addAll(launchOptions, options));
    }

    public static Object currentScreen() throws ReflectiveOperationException {
        Object minecraft = TLSkinCape.MINECRAFT_INSTANCE;
        // Valid only after a launch has stored the game instance; the field is read reflectively
        // because the game's class comes from the launch's loader.
        return minecraft.getClass().getField("currentScreen").get(minecraft);
    }

    private GameLaunch() {
    }
}
