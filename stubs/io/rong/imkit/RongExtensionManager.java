// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): the list of
// input-bar modules, starting with the kit's DefaultExtensionModule as the real kit does after
// init. Register and unregister change the list in memory.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /**
     * A copy: changing it does not change the registered modules.
     */
    public List<IExtensionModule> getExtensionModules() {
        synchronized (modules) {
            return new ArrayList<>(modules);
        }
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module == null) {
            return;
        }
        synchronized (modules) {
            if (!modules.contains(module)) {
                modules.add(module);
            }
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        synchronized (modules) {
            modules.remove(module);
        }
    }
}
