package net.minecraft;

import com.mojang.blaze3d.platform.TextureUtil;

import java.io.IOException;

// Stand-in for the game's AbstractTexture (intermediary name class_1044): its texture id, taken on first use.
public abstract class class_1044 {
    private int glId = -1;

    // getGlId()
    public int method_4624() {
        if (glId == -1) {
            glId = TextureUtil.generateId();
        }
        return glId;
    }

    // bindTexture()
    public void method_23207() {
        TextureUtil.bind(method_4624());
    }

    // clearGlId()
    public void method_4528() {
        if (glId != -1) {
            TextureUtil.releaseId(glId);
            glId = -1;
        }
    }

    // load(resourceManager)
    public abstract void method_4625(class_3300 resourceManager) throws IOException;

    public void close() {
    }
}
