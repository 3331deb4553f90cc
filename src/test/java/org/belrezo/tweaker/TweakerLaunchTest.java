/*
 * Launches the game through Tweaker and checks the connector. With a server given, it replaces the
 * main menu with a connecting screen on the first render. With no server, with the connector
 * disabled, or when a connection has already started, it leaves the menu shown.
 */
package org.belrezo.tweaker;

import static org.belrezo.GameLaunch.currentScreen;
import static org.belrezo.GameLaunch.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.launchwrapper.Launch;

import org.belrezo.TLSkinCape;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TweakerLaunchTest {
    @TempDir
    Path gameDir;

    // Tweaker's fields are static: each test starts as a fresh game would
    @BeforeEach
    void resetTweaker() {
        Tweaker.serverName = null;
        Tweaker.serverPort = 0;
        Tweaker.isConnectorEnabled = true;
        Tweaker.isConnectorStarted = false;
    }

    @Test
    void launchRunsTheGameAndConnectsToTheServer() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured to check what the game and the connector print; the finally restores
        // the console even if the launch throws.
        System.setOut(new PrintStream(printed, true));
        try {
            launch(gameDir, "1.12.2", "--server", "localhost", "--port", "25570", "--disable_tl_skin_cape", "--username", "Steve");
        } finally {
            System.setOut(stdout);
        }

        // The tweaker's own options are gone from the game's arguments; --username comes first,
        // and the directories and version follow, with the directories as absolute paths.
        assertTrue(printed.toString().contains("Game arguments: [--username, Steve, --gameDir, " + gameDir.toAbsolutePath()
                + ", --assetsDir, " + gameDir.resolve("assets").toAbsolutePath() + ", --version, 1.12.2]"));
        // Printed by the connecting screen's constructor with the host and port from the launch.
        assertTrue(printed.toString().contains("Connecting to localhost:25570"));
        // bkr is the connecting screen's class name in 1.12.2.
        assertEquals("bkr", currentScreen().getClass().getName());
        assertFalse(Tweaker.isTLSkinCapeEnabled);
        // The log file lies under tlLoader in the game directory.
        assertTrue(Files.readAllLines(gameDir.resolve("tlLoader/Tweaker.log"))
                .contains("[Connector] Found connection params: localhost:25570."));
        assertEquals("bib", TLSkinCape.MINECRAFT_INSTANCE.getClass().getName());
        // Minecraft was defined by the launch's class loader, not by the test's.
        assertSame(Launch.classLoader, TLSkinCape.MINECRAFT_INSTANCE.getClass().getClassLoader());
    }

    @Test
    void connectorKeepsTheMenuWhenNotAskedOrAlreadyStarted() throws Exception {
        launch(gameDir, "1.12.2");
        // With no server named, the main menu, blr, stays.
        assertEquals("blr", currentScreen().getClass().getName());

        launch(gameDir, "1.12.2", "--server", "localhost", "--tl_disable_connector");
        assertEquals("blr", currentScreen().getClass().getName());
        // Only --server was given, so the port falls back to 25565.
        assertEquals(25565, Tweaker.serverPort);

        // The connector is on and a server is named, but the started flag alone keeps the menu.
        Tweaker.isConnectorEnabled = true;
        Tweaker.isConnectorStarted = true;
        launch(gameDir, "1.12.2", "--server", "localhost");
        assertEquals("blr", currentScreen().getClass().getName());
    }
}
