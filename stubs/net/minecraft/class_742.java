package net.minecraft;

// Stand-in for the game's client-side player (intermediary name class_742, AbstractClientPlayer).
public class class_742 extends class_1657 {
}
