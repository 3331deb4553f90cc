/*
 * Reports whether the stack in one armor slot of the current player holds an item of class
 * class_1770, finding each piece by reflection. When no getter is cached or forceUpdate is set,
 * initElytraEquipped takes the game instance from TLSkinCape. It finds the player through a class
 * name from MappingManager, then the four-slot armor list, then a getter for the stack's item, and
 * caches the list and getter in static fields. Because the getter is found by its signature, setup
 * needs a non-null stack in the requested slot.
 */
package org.belrezo.util.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractList;

import lombok.SneakyThrows;
import net.minecraft.class_1661;
import net.minecraft.class_1770;
import net.minecraft.class_1799;

import org.belrezo.injection.mapping.MappingManager;

public final class VanillaReflectionUtils {
  private static AbstractList<?> armorInventoryList;
  private static Method itemStackGetItem;

  @SneakyThrows
  public static boolean isElytraEquipped(int slotIndex, ClassLoader classLoader, boolean forceUpdate) {
    if (itemStackGetItem == null || forceUpdate) {
      Class<?> tlSkinCapeClass = Class.forName("org.belrezo.TLSkinCape", false, classLoader);
      Object minecraftInstance = tlSkinCapeClass.getDeclaredField("MINECRAFT_INSTANCE").get(null);

      // Setup is skipped while the game instance is null, and a forced update then keeps the
      // previous cache.
      if (minecraftInstance != null) {
        initElytraEquipped(slotIndex, classLoader, minecraftInstance);
      }
    }
    // itemStackGetItem is set only when setup succeeds. Until then, each call with a game instance
    // reruns setup, and the failure is rethrown unchecked through SneakyThrows.
    if (itemStackGetItem == null || armorInventoryList == null) {
      return false;
    }

    // Matching by class name also accepts a same-named class loaded through another loader.
    final String armorItemClassName = itemStackGetItem.invoke(armorInventoryList.get(slotIndex))
        .getClass().getName();
    return armorItemClassName.equals(class_1770.class.getName());
  }

  @SneakyThrows
  private static void initElytraEquipped(final int slot, final ClassLoader classLoader, final Object minecraftInstance) {
    // Getting the AbstractClientPlayer class
    final String abstractClientPlayerClassName = MappingManager.instance().getMappings().getClass(
        "AbstractClientPlayer").getObfName();
    // The class is loaded through the given loader without running its static initializers.
    final Class<?> abstractClientPlayer = Class.forName(abstractClientPlayerClassName,
        false,
        classLoader);
    Object playerObject = null;

    // Getting the PlayerObject field
    for (final Field declaredField : minecraftInstance.getClass().getDeclaredFields()) {
      // The first declared field whose type is that class or a subtype supplies the player.
      if (abstractClientPlayer.isAssignableFrom(declaredField.getType())) {
        playerObject = declaredField.get(minecraftInstance);
        break;
      }
    }

    if (playerObject == null) {
      throw new RuntimeException("The player object not found!");
    }

    // Getting the Inventory field from PlayerObject and getting ArmorInventory from Inventory
    for (final Field abstractClientPlayerDeclaredField : abstractClientPlayer.getSuperclass()
        .getDeclaredFields()) {
      // Only fields declared by the superclass are searched for the inventory.
      final Class<?> inventoryPlayerClass = Class.forName(class_1661.class.getName(),
          false,
          classLoader);
      if (inventoryPlayerClass.isAssignableFrom(abstractClientPlayerDeclaredField.getType())) {

        // Getting the ArmorInventory field (the list with four slots)
        abstractClientPlayerDeclaredField.setAccessible(true);
        final Object inventoryObject = abstractClientPlayerDeclaredField.get(playerObject);
        for (final Field inventoryPlayerDeclaredField : inventoryObject.getClass()
            .getDeclaredFields()) {
          if (AbstractList.class.isAssignableFrom(inventoryPlayerDeclaredField.getType())) {
            armorInventoryList = (AbstractList<?>) inventoryPlayerDeclaredField.get(inventoryObject);
            // Only a four-element list goes on to the getter search. A later list-typed field
            // replaces a list of any other size.
            if (armorInventoryList.size() == 4) {

              // Getting the stack in the requested armor slot (class: ItemStack)
              final Object itemStackObject = armorInventoryList.get(slot);
              // A null entry in the requested slot skips both getter searches and ends in the
              // exception at the end.
              if (itemStackObject != null) {
                final Class<?> itemStack = Class.forName(
                    class_1799.class.getName(),
                    false,
                    classLoader);

                // The first deprecated field of ItemStack holds the item; look for its getter
                for (final Field itemStackDeclaredField : itemStack.getDeclaredFields()) {
                  // Deprecated has runtime retention, so the annotation can be read here. That
                  // field's type is taken as the item class, and the first no-argument method
                  // returning it becomes the getter. If no method matches, the loop stops and the
                  // constructor search runs.
                  if (itemStackDeclaredField.getAnnotation(Deprecated.class) != null) {
                    final Class<?> itemClass = itemStackDeclaredField.getType();
                    for (final Method declaredMethod : itemStack.getDeclaredMethods()) {
                      if (declaredMethod.getReturnType() == itemClass
                          && declaredMethod.getParameterTypes().length == 0) {
                        itemStackGetItem = declaredMethod;
                        return;
                      }
                    }
                    break;
                  }
                }

                // Otherwise the item is the first parameter of a three-argument constructor,
                // kept in a private final instance field
                for (final Constructor<?> constructor : itemStack.getDeclaredConstructors()) {
                  // For each three-parameter constructor, the first parameter type is taken as the
                  // item class. A private final instance field of that type confirms it, and the
                  // first no-argument method returning that type becomes the getter. If a
                  // constructor yields no getter, the next one is tried.
                  if (constructor.getParameterCount() == 3) {
                    final Class<?> itemClass = constructor.getParameterTypes()[0];
                    for (final Field field : itemStack.getDeclaredFields()) {
                      if (Modifier.isFinal(field.getModifiers())
                          && Modifier.isPrivate(field.getModifiers())
                          && !Modifier.isStatic(field.getModifiers())
                          && field.getType() == itemClass) {
                        for (final Method declaredMethod : itemStack.getDeclaredMethods()) {
                          if (declaredMethod.getReturnType() == itemClass
                              && declaredMethod.getParameterTypes().length == 0) {
                            itemStackGetItem = declaredMethod;
                            return;
                          }
                        }
                        break;
                      }
                    }
                  }
                }
              }
              // The first four-element list ends the list search, whether or not a getter was
              // found.
              break;
            }
          }
        }
        // Only the first field of the inventory type is examined.
        break;
      }
    }

    throw new RuntimeException("The initialization of the isElytraEquipped method ended badly!");
  }

  private VanillaReflectionUtils() {
    // Throwing here also blocks instantiation through reflection.
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
