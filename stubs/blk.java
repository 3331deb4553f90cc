// Stand-in for Minecraft 1.12.2's GuiScreen (obfuscated name blk).
public class blk {
}
