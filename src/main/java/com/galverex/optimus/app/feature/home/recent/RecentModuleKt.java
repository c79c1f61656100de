package com.galverex.optimus.app.feature.home.recent;

import g.a.c.c_2;
import g.a.d.a.a_2;
import g.a.d.c.b_2;

public final class RecentModuleKt {
    public static final d.d.a.b_2<c_2, a_2> getGetPhotosModule() {
        return getPhotosModule;
    }

    /**
     * Built once when the class loads. All six definitions come from
     * RecentModuleKt$getPhotosModule$1.
     */
    private static final d.d.a.b_2<c_2, a_2> getPhotosModule =
            b_2.a(null, false, false, RecentModuleKt$getPhotosModule$1.INSTANCE, 7, null);
}
