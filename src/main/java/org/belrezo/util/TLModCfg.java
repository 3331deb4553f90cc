/*
 * Holds the game version for the whole process in one static field, which MappingManager reads to
 * pick that version's names; it is null until setMinecraftVersion is called.
 */
package org.belrezo.util;

import lombok.Value;

public final class TLModCfg {
  private static MinecraftVersion minecraftVersion;

  public static MinecraftVersion getMinecraftVersion() {
    return minecraftVersion;
  }

  /**
   * Each call replaces the held value with a new immutable wrapper.
   */
  public static void setMinecraftVersion(String version) {
    minecraftVersion = new MinecraftVersion(version);
  }

  @Value
  public static class MinecraftVersion {
    String version;
  }

  private TLModCfg() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
