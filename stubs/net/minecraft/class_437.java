package net.minecraft;

// Stand-in for the game's Screen class under its intermediary name, which the Tweaker loads through the game's class loader.
public class class_437 {
}
