/*
 * Hooks the game's main menu so that its render method first calls onMainMenuRender, which on its
 * first call opens a connecting screen to the server named at launch. transform looks up the
 * menu's and the render method's names through McObfHelper and rewrites only that method; every
 * other class passes through unchanged. onMainMenuRender reads Tweaker's static fields for the
 * server and the connector flags. It needs TLSkinCape.MINECRAFT_INSTANCE to hold the game already,
 * since it passes that to the new screen and shows the screen through displayGuiScreen.
 */
package org.belrezo.tweaker.hook;

import lombok.SneakyThrows;
import net.minecraft.launchwrapper.IClassTransformer;

import org.belrezo.TLSkinCape;
import org.belrezo.tweaker.Tweaker;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class HookClassTransformer implements IClassTransformer {
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (basicClass == null || !transformedName.equals(McObfHelper.INSTANCE.getClassObfName("GuiMainMenu"))) {
            return basicClass;
        }
        String renderName = McObfHelper.INSTANCE.getMethodObfName("GuiMainMenu", "render");

        ClassReader reader = new ClassReader(basicClass);
        // COMPUTE_MAXS lets ASM recompute the stack size raised by the pushed menu reference.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor visitor = super.visitMethod(access, name, descriptor, signature, exceptions);
                // render(mouseX, mouseY, partialTicks); 1.16 takes a MatrixStack first
                if (!name.equals(renderName) || !descriptor.endsWith("IIF)V")) {
                    return visitor;
                }
                return new MethodVisitor(Opcodes.ASM9, visitor) {
                    @Override
                    public void visitCode() {
                        // Placed after super.visitCode, the call comes before any of the method's
                        // own instructions, so it runs on every render, even one that returns
                        // early.
                        super.visitCode();
                        // HookClassTransformer.onMainMenuRender(this);
                        super.visitVarInsn(Opcodes.ALOAD, 0);
                        super.visitMethodInsn(Opcodes.INVOKESTATIC, Type.getInternalName(HookClassTransformer.class),
                                "onMainMenuRender", "(Ljava/lang/Object;)V", false);
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }

    // The connector: the first time the main menu renders, the game connects to the server from the launch.
    @SneakyThrows
    public static void onMainMenuRender(Object mainMenu) {
        // Returns at once when the connector is off, no server was named, or a connection was
        // already started, so only the first qualifying render acts.
        if (!Tweaker.isConnectorEnabled || Tweaker.serverName == null || Tweaker.isConnectorStarted) {
            return;
        }
        // Set before anything else, so a failure below still leaves the connector marked started
        // and later renders do not retry.
        Tweaker.isConnectorStarted = true;

        // The game's classes are looked up through the loader that defined the menu, since that
        // loader defines them; false skips running their static initialisers here.
        ClassLoader gameClassLoader = mainMenu.getClass().getClassLoader();
        Class<?> minecraftClass = Class.forName(McObfHelper.INSTANCE.getClassObfName("Minecraft"), false, gameClassLoader);
        Class<?> guiScreenClass = Class.forName(McObfHelper.INSTANCE.getClassObfName("GuiScreen"), false, gameClassLoader);
        // The connecting screen is built with the menu as its parent, the game instance, the host
        // and the port; with server localhost and port 25570 those two values go straight in.
        Object guiConnecting = Class.forName(McObfHelper.INSTANCE.getClassObfName("GuiConnecting"), false, gameClassLoader)
                .getConstructor(guiScreenClass, minecraftClass, String.class, int.class)
                .newInstance(mainMenu, TLSkinCape.MINECRAFT_INSTANCE, Tweaker.serverName, Tweaker.serverPort);
        // displayGuiScreen replaces the menu with the connecting screen; @SneakyThrows lets the
        // reflection exceptions escape without being declared.
        minecraftClass.getMethod(McObfHelper.INSTANCE.getMethodObfName("Minecraft", "displayGuiScreen"), guiScreenClass)
                .invoke(TLSkinCape.MINECRAFT_INSTANCE, guiConnecting);
    }
}
