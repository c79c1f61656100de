package com.galverex.optimus.app.feature.multirecent;

import g.a.c.c_2;
import g.a.d.a.a_2;
import g.a.d.c.b_2;

public final class MultiRecentModuleKt {
    /**
     * Built once when the class loads, and every getter call returns this same instance.
     */
    private static final d.d.a.b_2<c_2, a_2> multiRecentModule = b_2.a(null, false, false,
            MultiRecentModuleDefinition.INSTANCE, 7, null);

    public static final d.d.a.b_2<c_2, a_2> getMultiRecentModule() {
        return multiRecentModule;
    }
}
