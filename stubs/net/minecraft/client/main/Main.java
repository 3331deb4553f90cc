package net.minecraft.client.main;

import java.util.Arrays;

// Stand-in for Minecraft 1.12.2's start: prints its arguments, creates the game, shows the main menu,
// renders it once and prints the screen then shown. The game's classes are in the default package,
// which a package cannot import, so they are reached by reflection.
public class Main {
    public static void main(String[] args) throws Exception {
        System.out.println("Game arguments: " + Arrays.toString(args));
        Class<?> minecraftClass = Class.forName("bib");
        Class<?> mainMenuClass = Class.forName("blr");
        Object minecraft = minecraftClass.getConstructor().newInstance();
        Object mainMenu = mainMenuClass.getConstructor().newInstance();
        minecraftClass.getMethod("a", Class.forName("blk")).invoke(minecraft, mainMenu);
        mainMenuClass.getMethod("a", int.class, int.class, float.class).invoke(mainMenu, 0, 0, 0f);
        System.out.println("Screen: " + minecraftClass.getField("currentScreen").get(minecraft).getClass().getName());
    }
}
