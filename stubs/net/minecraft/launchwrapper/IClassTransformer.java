package net.minecraft.launchwrapper;

// Stand-in for LaunchWrapper's IClassTransformer: rewrites a game class's bytes before it is defined.
public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
