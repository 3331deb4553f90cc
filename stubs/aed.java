import net.minecraft.class_1661;

// Stand-in for Minecraft 1.12.2's EntityPlayer (obfuscated name aed), which holds the inventory.
public class aed {
    public final class_1661 inventory = new class_1661();
}
