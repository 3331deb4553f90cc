// Stand-in for Minecraft 1.12.2's GuiConnecting (obfuscated name bkr). There is no server: it prints the address.
public class bkr extends blk {
    public bkr(blk parent, bib minecraft, String host, int port) {
        System.out.println("Connecting to " + host + ":" + port);
    }
}
