package com.mojang.blaze3d.systems;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// Stand-in for the game's RenderSystem (a renderer stand-in, not a renderer): knows its render thread and
// keeps the render calls recorded on other threads until that thread runs them.
public final class RenderSystem {
    private static final Queue<Runnable> RECORDED_CALLS = new ConcurrentLinkedQueue<>();
    private static volatile Thread renderThread;

    public static void initRenderThread() {
        renderThread = Thread.currentThread();
    }

    public static boolean isOnRenderThread() {
        return Thread.currentThread() == renderThread;
    }

    public static void recordRenderCall(Runnable call) {
        RECORDED_CALLS.add(call);
    }

    public static void replayQueue() {
        for (Runnable call; (call = RECORDED_CALLS.poll()) != null; ) {
            call.run();
        }
    }
}
