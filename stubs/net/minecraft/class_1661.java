package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;

// Stand-in for the game's player inventory (intermediary name class_1661): main, armour and off-hand slots,
// in the game's order. Every slot holds a stack; an empty one holds a stack of a plain item.
public class class_1661 {
    public final AbstractList<class_1799> main = slots(36);
    public final AbstractList<class_1799> armor = slots(4);
    public final AbstractList<class_1799> offHand = slots(1);

    private static AbstractList<class_1799> slots(int size) {
        ArrayList<class_1799> slots = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            slots.add(new class_1799(new class_1792()));
        }
        return slots;
    }
}
