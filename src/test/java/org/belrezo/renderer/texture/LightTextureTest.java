/*
 * Checks how LightTexture uploads an image. The upload happens at once when the texture is built
 * on the render thread, and is deferred to RenderSystem's queue when it is built on another
 * thread. close frees both the texture and the image.
 */
package org.belrezo.renderer.texture;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.blaze3d.platform.TextureUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1011;

import org.belrezo.renderer.image.ImageWrap;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LightTextureTest {
    /**
     * Rows are indexed [y][x], matching how getPixels returns a texture, so the arrays compare
     * directly.
     */
    private static final int[][] PIXELS = {{0xFF0000FF, 0xFF00FF00}, {0xFFFF0000, 0xFFFFFFFF}};

    private final class_1011 image = new class_1011(2, 2);

    @BeforeEach
    void drawImage() {
        // Makes the test's own thread the render thread, so a texture built here counts as built
        // on it.
        RenderSystem.initRenderThread();
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 2; x++) {
                image.method_4305(x, y, PIXELS[y][x]);
            }
        }
    }

    @Test
    void uploadsAtOnceOnTheRenderThread() {
        LightTexture texture = new LightTexture(new ImageWrap(image));

        assertArrayEquals(PIXELS, TextureUtil.getPixels(texture.method_4624()));
    }

    @Test
    void uploadFromAnotherThreadWaitsForTheRenderThread() throws Exception {
        LightTexture[] texture = new LightTexture[1];
        // This thread is not the render thread; the one-slot array carries the texture out of the
        // lambda.
        Thread other = new Thread(() -> texture[0] = new LightTexture(new ImageWrap(image)));
        other.start();
        other.join();
        int id = texture[0].method_4624();
        // The upload was only recorded, so the id has no storage yet.
        assertNull(TextureUtil.getPixels(id));

        // Running the recorded calls on the test thread performs the upload.
        RenderSystem.replayQueue();
        assertArrayEquals(PIXELS, TextureUtil.getPixels(id));
    }

    @Test
    void closeClosesTheImageAndFreesTheTexture() {
        LightTexture texture = new LightTexture(new ImageWrap(image));
        int id = texture.method_4624();

        texture.close();
        assertNull(TextureUtil.getPixels(id));
        // Setting a pixel fails once the image has been closed.
        assertThrows(IllegalStateException.class, () -> image.method_4305(0, 0, 0));
        // A second close must not throw.
        texture.close();
    }
}
