/*
 * Rewrites the game's Minecraft class as it loads so that each of its constructors stores the new
 * instance in TLSkinCape.MINECRAFT_INSTANCE just before returning. transform finds the class's
 * name for the current version through MappingManager and passes every other class through
 * untouched. For the matching class it wraps an ASM reader and writer around a visitor that edits
 * only constructor bodies.
 */
package org.belrezo.injection;

import net.minecraft.launchwrapper.IClassTransformer;

import org.belrezo.TLSkinCape;
import org.belrezo.injection.mapping.MappingManager;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class InjectionClassTransformer implements IClassTransformer {
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Looked up on every call, so TLModCfg must already hold the game version when the first
        // class is transformed.
        String minecraftClassName = MappingManager.instance().getMappings().getClass("Minecraft").getObfName();
        if (basicClass == null || !transformedName.equals(minecraftClassName)) {
            return basicClass;
        }

        ClassReader reader = new ClassReader(basicClass);
        // COMPUTE_MAXS recomputes the maximum stack size, which the added load and store can
        // raise.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor visitor = super.visitMethod(access, name, descriptor, signature, exceptions);
                if (!name.equals("<init>")) {
                    return visitor;
                }
                return new MethodVisitor(Opcodes.ASM9, visitor) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Matching every plain RETURN puts the store at each exit of the
                        // constructor, after its body has run, so the field is set only once
                        // construction has finished.
                        if (opcode == Opcodes.RETURN) {
                            // TLSkinCape.MINECRAFT_INSTANCE = this;
                            super.visitVarInsn(Opcodes.ALOAD, 0);
                            super.visitFieldInsn(Opcodes.PUTSTATIC, Type.getInternalName(TLSkinCape.class),
                                    "MINECRAFT_INSTANCE", "Ljava/lang/Object;");
                        }
                        // The original instruction is still emitted after the store, so the
                        // constructor otherwise behaves as before.
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }
}
