package net.minecraft.launchwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for LaunchWrapper's Launch: takes its own options out of the arguments, creates the class
// loader and the tweaker, lets the tweaker prepare the game, then starts the game's main class.
public class Launch {
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Exception {
        List<String> gameArgs = new ArrayList<>(Arrays.asList(args));
        String tweakClass = takeOption(gameArgs, "--tweakClass");
        File gameDir = new File(takeOption(gameArgs, "--gameDir"));
        File assetsDir = new File(takeOption(gameArgs, "--assetsDir"));
        String version = takeOption(gameArgs, "--version");

        classLoader = new LaunchClassLoader(Launch.class.getClassLoader());
        ITweaker tweaker = (ITweaker) Class.forName(tweakClass, true, classLoader).newInstance();
        tweaker.acceptOptions(gameArgs, gameDir, assetsDir, version);
        tweaker.injectIntoClassLoader(classLoader);
        Class.forName(tweaker.getLaunchTarget(), false, classLoader)
                .getMethod("main", String[].class)
                .invoke(null, (Object) tweaker.getLaunchArguments());
    }

    private static String takeOption(List<String> args, String option) {
        int index = args.indexOf(option);
        if (index < 0) {
            return null;
        }
        args.remove(index);
        return args.remove(index);
    }
}
