/*
 * Reports whether the stack in one armor slot of the current player holds an item whose class is
 * class_1770, reading everything by reflection. The first call, or one with forceUpdate, reads the
 * static MINECRAFT_INSTANCE of TLSkinCape and has initElytraEquipped cache the getter and the
 * four-slot armor list in static fields, which later calls reuse.
 */
package org.belrezo.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractList;

import lombok.SneakyThrows;
import net.minecraft.class_1661;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_742;

public final class FabricReflectionUtils {
  private static AbstractList<?> armorInventoryList;
  private static Method itemStackGetItem;

  @SneakyThrows
  public static boolean isElytraEquipped(int slotIndex, ClassLoader classLoader, boolean forceUpdate) {
    // A null game instance skips setup, so a forced update then keeps the earlier cache, and a
    // first call returns false.
    if (itemStackGetItem == null || forceUpdate) {
      Class<?> tlSkinCapeClass = Class.forName("org.belrezo.TLSkinCape", false, classLoader);
      Object minecraftInstance = tlSkinCapeClass.getDeclaredField("MINECRAFT_INSTANCE").get(null);

      if (minecraftInstance != null) {
        initElytraEquipped(classLoader, minecraftInstance);
      }
    }
    if (itemStackGetItem == null || armorInventoryList == null) {
      return false;
    }

    // The item class is matched by name, not by Class identity, so a same-named class from another
    // loader also matches.
    final String armorItemClassName = itemStackGetItem.invoke(armorInventoryList.get(slotIndex))
        .getClass().getName();
    return armorItemClassName.equals(class_1770.class.getName());
  }

  @SneakyThrows
  private static void initElytraEquipped(final ClassLoader classLoader, final Object minecraftInstance) {
    // The getter is cached before the player search, so it stays set if setup fails later, and
    // calls without forceUpdate then skip setup.
    itemStackGetItem = class_1799.class.getMethod("method_7909"); // getItem()
    final Class<?> abstractClientPlayer = class_742.class; // AbstractClientPlayer
    Object playerObject = null;

    // Getting the PlayerObject field
    for (final Field declaredField : minecraftInstance.getClass().getDeclaredFields()) {
      // Takes the first declared field whose type is class_742 or a subtype; getDeclaredFields
      // gives no fixed order.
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
      // The inventory is searched for among the fields of the superclass of class_742.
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
            // Lists of other sizes are still assigned while the search goes on. If no four-element
            // list exists, the last list seen stays cached and the exception below is thrown.
            if (armorInventoryList.size() == 4) {
              return;
            }
          }
        }
        // Only the first field of the inventory type is examined.
        break;
      }
    }

    throw new RuntimeException("The initialization of the isElytraEquipped method ended badly!");
  }

  private FabricReflectionUtils() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
