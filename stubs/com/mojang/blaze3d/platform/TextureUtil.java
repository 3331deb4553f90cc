package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's TextureUtil (a renderer stand-in, not a renderer): keeps each texture id's
// pixels in memory, as rows of ARGB colours, and which texture is bound.
public final class TextureUtil {
    private static final Map<Integer, int[][]> TEXTURES = new HashMap<>();
    private static int lastId;
    private static int boundId;

    public static synchronized int generateId() {
        return ++lastId;
    }

    public static synchronized void releaseId(int id) {
        TEXTURES.remove(id);
    }

    public static synchronized void bind(int id) {
        boundId = id;
    }

    public static synchronized int getBoundId() {
        return boundId;
    }

    // Binds the texture and gives it storage of that size
    public static synchronized void prepareImage(int id, int width, int height) {
        bind(id);
        TEXTURES.put(id, new int[height][width]);
    }

    // The texture's pixels, or null when it has no storage
    public static synchronized int[][] getPixels(int id) {
        return TEXTURES.get(id);
    }
}
