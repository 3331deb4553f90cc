package net.minecraft;

// Stand-in for the game's player entity (intermediary name class_1657), which holds the inventory.
public class class_1657 {
    public final class_1661 inventory = new class_1661();
}
