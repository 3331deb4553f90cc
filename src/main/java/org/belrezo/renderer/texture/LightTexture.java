/*
 * Holds an ImageWrap and uploads it to the texture id from method_4624() on the render thread,
 * either at once or queued; close frees the image and calls method_4528() just once.
 */
package org.belrezo.renderer.texture;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;

import net.minecraft.class_1044;
import net.minecraft.class_3300;

import org.belrezo.renderer.image.ImageWrap;

public class LightTexture extends class_1044 {
    private ImageWrap imageWrap;

    public LightTexture(ImageWrap imageWrap) {
        this.imageWrap = imageWrap;
        // Off the render thread, the upload is queued with recordRenderCall instead of running
        // inside the constructor.
        if (!RenderSystem.isOnRenderThread()) {
            RenderSystem.recordRenderCall(this::upload);
        } else {
            upload();
        }
    }

    public void upload() {
        imageWrap.allocateTexture(method_4624());
        method_23207();
        imageWrap.uploadTexture(method_4624());
    }

    @Override
    public void method_4625(class_3300 resourceManager) throws IOException {
    }

    @Override
    public void close() {
        // Setting imageWrap to null afterwards makes any later close do nothing.
        if (imageWrap != null) {
            imageWrap.close();
            method_4528();
            imageWrap = null;
        }
    }
}
