package net.minecraft;

// Stand-in for the game's ResourceManager (intermediary name class_3300).
public interface class_3300 {
}
