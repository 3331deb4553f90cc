/*
 * Launchwrapper tweaker: acceptOptions pulls this mod's own flags out of the game arguments into
 * public static fields, defaults the port, and builds the array that getLaunchArguments returns.
 * The static block sets the OptiFine flag by probing for a class; when it is set, no arguments are
 * passed on. injectIntoClassLoader registers two transformers and loads class_437 through the
 * launch class loader. args stays null until acceptOptions has run.
 */
package org.belrezo.tweaker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_437;
import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.apache.commons.lang3.ArrayUtils;
import org.belrezo.Logger;
import org.belrezo.util.TLModCfg;

public class Tweaker implements ITweaker {
    private String[] args;

    public static String serverName;
    public static int serverPort;
    public static boolean isTLSkinCapeEnabled = true;
    public static boolean useOldWearing = false;
    public static boolean isConnectorEnabled = true;
    public static boolean isOptiFineVersion = false;
    public static boolean isConnectorStarted = false;
    public static Logger logger = new Logger();

    static {
        // Only the presence of the OptiFine tweaker class is checked; if it is absent,
        // isOptiFineVersion stays false.
        try {
            Class.forName("optifine.OptiFineTweaker");
            isOptiFineVersion = true;
            logger.info("Tweaker: OptiFine detected.");
        } catch (ClassNotFoundException ignored) {

        }
    }

    @Override
    public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile) {
        File tweakerLogFile = new File(gameDir, "./tlLoader/Tweaker.log");
        // Replaces the default static logger with one that writes to tlLoader/Tweaker.log under
        // the game directory.
        logger = new Logger(tweakerLogFile);

        logger.info("Using Tweaker");
        logger.info("Tweaker: acceptOptions");
        TLModCfg.setMinecraftVersion(profile);

        // Works on a copy, so matched flags can be removed without touching the caller's list.
        List<String> gameArgs = new ArrayList<>(args);

        for (Iterator<String> iterator = gameArgs.iterator(); iterator.hasNext(); ) {
            String arg = iterator.next();
            switch (arg) {
                case "--server":
                    iterator.remove();
                    // Both the flag and its value are removed; a --server with nothing after it
                    // makes iterator.next() throw NoSuchElementException.
                    serverName = iterator.next();
                    iterator.remove();
                    break;
                case "--port":
                    iterator.remove();
                    // A port value that is not a number makes parseInt throw
                    // NumberFormatException, which ends acceptOptions.
                    serverPort = Integer.parseInt(iterator.next());
                    iterator.remove();
                    break;
                case "--disable_tl_skin_cape":
                    iterator.remove();
                    isTLSkinCapeEnabled = false;
                    logger.info("TLSkinCape disabled.");
                    break;
                case "--tl_old_wearing":
                    iterator.remove();
                    useOldWearing = true;
                    logger.info("TLSkinCape uses the old wearing hook.");
                    break;
                case "--tl_disable_connector":
                    iterator.remove();
                    isConnectorEnabled = false;
                    break;
            }
        }

        // Zero means no --port was given or it was 0, so 25565 is used; for example, --server host
        // alone gives host:25565.
        if (serverPort == 0) serverPort = 25565;

        if (serverName != null) {
            logger.info("[Connector] Found connection params: %s:%s.", serverName, serverPort);
        }

        String[] launchArgs = {"--gameDir", gameDir.getAbsolutePath(), "--assetsDir", assetsDir.getAbsolutePath(), "--version", profile};

        if (isOptiFineVersion) {
            // When OptiFine is detected, neither the remaining game arguments nor the launch paths
            // are returned.
            this.args = new String[0];
        } else {
            this.args = ArrayUtils.addAll(gameArgs.toArray(new String[0]), launchArgs);
        }
    }

    @Override
    public void injectIntoClassLoader(LaunchClassLoader classLoader) {
        logger.info("Tweaker: injectIntoClassLoader");
        classLoader.registerTransformer("org.belrezo.tweaker.hook.HookClassTransformer");
        classLoader.registerTransformer("org.belrezo.injection.InjectionClassTransformer");

        logger.info("Loaded as a library.");
        try {
            // Passing true runs class_437's static initialisation, loaded through
            // Launch.classLoader, where the transformers just registered are in place.
            Class.forName(class_437.class.getName(), true, Launch.classLoader);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getLaunchTarget() {
        logger.info("Tweaker: getLaunchTarget");
        return "net.minecraft.client.main.Main";
    }

    @Override
    public String[] getLaunchArguments() {
        logger.info("Tweaker: getLaunchArguments");
        return args;
    }
}
