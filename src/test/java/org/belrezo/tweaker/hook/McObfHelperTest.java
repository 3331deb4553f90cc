/*
 * Launches 1.8.9 and checks that McObfHelper's class, method and field names follow that version
 * and that a class missing from it gives null. It also checks that MappingManager returns an entry
 * found in McObfHelper's own 1.8.9 list.
 */
package org.belrezo.tweaker.hook;

import static org.belrezo.GameLaunch.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.belrezo.injection.mapping.MappingManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class McObfHelperTest {
    @Test
    void namesFollowTheLaunchedVersion(@TempDir Path gameDir) throws Exception {
        launch(gameDir, "1.8.9");

        assertEquals("ave", McObfHelper.INSTANCE.getClassObfName("Minecraft"));
        assertEquals("l", McObfHelper.INSTANCE.getMethodObfName("AbstractClientPlayer", "getSkinType"));
        assertEquals("aM", McObfHelper.INSTANCE.getFieldObfName("Minecraft", "queue"));
        // MatrixStack has no name in 1.8.9's table.
        assertNull(McObfHelper.INSTANCE.getClassObfName("MatrixStack"));

        McObfHelper.Class minecraft = MappingManager.instance().getMappings().getClass("Minecraft");
        assertEquals("ave", minecraft.getObfName());
        assertTrue(McObfHelper.INSTANCE.getClasses().get("1.8.9").contains(minecraft));
    }
}
