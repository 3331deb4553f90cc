// Stand-in for Minecraft 1.12.2's GuiMainMenu (obfuscated name blr).
public class blr extends blk {
    // render(mouseX, mouseY, partialTicks)
    public void a(int mouseX, int mouseY, float partialTicks) {
    }
}
