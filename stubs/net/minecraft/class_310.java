package net.minecraft;

// Stand-in for the Fabric game client (intermediary name class_310), with its player.
public class class_310 {
    public class_742 player = new class_742();
}
