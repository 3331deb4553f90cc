/*
 * Finds a game class's entry in McObfHelper's tables, using the game version held by TLModCfg.
 */
package org.belrezo.injection.mapping;

import org.belrezo.tweaker.hook.McObfHelper;
import org.belrezo.util.TLModCfg;

public class MappingManager {
    private static final MappingManager INSTANCE = new MappingManager();

    public static MappingManager instance() { return INSTANCE; }

    /**
     * Builds a new Mappings on every call and reads the version at that moment, so a later
     * setMinecraftVersion takes effect on the next call.
     */
    public Mappings getMappings() {
        return new Mappings(TLModCfg.getMinecraftVersion().getVersion());
    }

    // McObfHelper's entries for one version of the game
    public static class Mappings {
        private final String version;

        public Mappings(String version) {
            this.version = version;
        }

        public McObfHelper.Class getClass(String name) {
            for (McObfHelper.Class cl : McObfHelper.INSTANCE.getClasses().get(version)) {
                if (cl.getName().equals(name)) {
                    return cl;
                }
            }
            return null;
        }
    }
}
