// Stand-in for Koin 1.0's KoinContext, the container: written from this project's callers.
package org.koin.core;

import org.koin.core.instance.InstanceRegistry;

public class KoinContext {
    private final InstanceRegistry instanceRegistry = new InstanceRegistry();

    public InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }
}
