/*
 * Wraps a game image so that a texture id can be given storage of the image's size and then filled
 * with its pixels.
 */
package org.belrezo.renderer.image;

import com.mojang.blaze3d.platform.TextureUtil;

import net.minecraft.class_1011;

public class ImageWrap {
    private final class_1011 image;

    public ImageWrap(class_1011 image) {
        this.image = image;
    }

    public void allocateTexture(int id) {
        TextureUtil.prepareImage(id, image.method_4307(), image.method_4323());
    }

    // Into the texture bound for that id
    public void uploadTexture(int id) {
        // Level 0 at offset 0,0 with close false, so the image keeps its pixels and can be
        // uploaded again until close is called.
        image.method_4301(0, 0, 0, false);
    }

    public void close() {
        image.close();
    }
}
