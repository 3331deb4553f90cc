/*
 * Loads game classes itself so that each registered transformer can rewrite their bytes before
 * definition, holding the per-name lock so that a class is defined once.
 */
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Stand-in for LaunchWrapper's LaunchClassLoader: defines the game's classes (net.minecraft.* but this
// package, com.mojang.* and the default package) itself, from bytes read through its parent and passed
// through every registered transformer; all other classes come from its parent.
public class LaunchClassLoader extends ClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) Class.forName(transformerClassName, true, getParent()).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isGameClass(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> cl = findLoadedClass(name);
            if (cl == null) {
                byte[] bytes = readClass(name);
                for (IClassTransformer transformer : transformers) {
                    // Passes the same name twice, unlike LaunchWrapper, which passes a separate
                    // transformed name when a name transformer is registered.
                    bytes = transformer.transform(name, name, bytes);
                }
                cl = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(cl);
            }
            return cl;
        }
    }

    private static boolean isGameClass(String name) {
        return name.indexOf('.') < 0 || name.startsWith("com.mojang.")
                || (name.startsWith("net.minecraft.") && !name.startsWith("net.minecraft.launchwrapper."));
    }

    private byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
