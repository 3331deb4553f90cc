package net.minecraft;

// Stand-in for the game's elytra item (intermediary name class_1770).
public class class_1770 extends class_1792 {
}
