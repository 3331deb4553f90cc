package net.minecraft;

// Stand-in for the game's item stack (intermediary name class_1799).
public class class_1799 {
    @Deprecated
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    // getItem()
    public class_1792 method_7909() {
        return item;
    }
}
