package net.minecraft;

import com.mojang.blaze3d.platform.TextureUtil;

// Stand-in for the game's NativeImage (intermediary name class_1011): an image's size and pixels in memory.
public class class_1011 {
    private final int width;
    private final int height;
    private int[][] pixels;

    public class_1011(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[height][width];
    }

    // getWidth()
    public int method_4307() {
        return width;
    }

    // getHeight()
    public int method_4323() {
        return height;
    }

    // setPixelColor(x, y, color)
    public void method_4305(int x, int y, int color) {
        allocatedPixels()[y][x] = color;
    }

    // upload(level, offsetX, offsetY, close): into the bound texture; the stand-in keeps one level
    public void method_4301(int level, int offsetX, int offsetY, boolean close) {
        int[][] texture = TextureUtil.getPixels(TextureUtil.getBoundId());
        for (int y = 0; y < height; y++) {
            System.arraycopy(allocatedPixels()[y], 0, texture[offsetY + y], offsetX, width);
        }
        if (close) {
            close();
        }
    }

    public void close() {
        pixels = null;
    }

    private int[][] allocatedPixels() {
        if (pixels == null) {
            throw new IllegalStateException("Image is not allocated.");
        }
        return pixels;
    }
}
