// Stand-in for Minecraft 1.12.2's Minecraft class (obfuscated name bib): the game, with its player and the screen it shows.
public class bib {
    public bua player = new bua();
    public blk currentScreen;

    // displayGuiScreen
    public void a(blk screen) {
        currentScreen = screen;
    }
}
