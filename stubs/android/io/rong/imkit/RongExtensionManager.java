/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the list of
 * registered input-bar extension modules.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered extension modules, in registration order.
 */
public class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> mModules = new ArrayList<>();

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the registered modules. */
    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(mModules);
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module != null && !mModules.contains(module)) {
            mModules.add(module);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        mModules.remove(module);
    }
}
