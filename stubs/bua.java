// Stand-in for Minecraft 1.12.2's AbstractClientPlayer (obfuscated name bua).
public class bua extends aed {
}
