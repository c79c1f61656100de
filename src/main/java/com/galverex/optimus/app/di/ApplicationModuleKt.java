package com.galverex.optimus.app.di;

import com.galverex.optimus.app.feature.detail.DetailModuleKt;
import com.galverex.optimus.app.feature.home.random.RandomModuleKt;
import com.galverex.optimus.app.feature.home.recent.RecentModuleKt;
import com.galverex.optimus.app.feature.multirecent.MultiRecentModuleKt;

import d.a.h_2;

import g.a.c.c_2;
import g.a.d.a.a_2;
import g.a.d.c.b_2;

import java.util.List;

public final class ApplicationModuleKt {
    /**
     * Holds the IThreadExecutor, x and AccessKey definitions added in
     * ApplicationModuleKt$applicationModule$1.
     */
    private static final d.d.a.b_2<c_2, a_2> applicationModule = b_2.a(null, false, false, ApplicationModuleKt$applicationModule$1.INSTANCE, 7, null);
    /**
     * applicationModule plus every feature module in one list; a new feature module has to be
     * added here to be part of it.
     */
    private static final List<d.d.a.b_2<c_2, a_2>> allModules = h_2.c(new d.d.a.b_2[]{applicationModule,
            RecentModuleKt.getGetPhotosModule(),
            RandomModuleKt.getRandomModule(),
            DetailModuleKt.getDetailModule(),
            MultiRecentModuleKt.getMultiRecentModule()});

    public static final d.d.a.b_2<c_2, a_2> getApplicationModule() {
        return applicationModule;
    }

    public static final List<d.d.a.b_2<c_2, a_2>> getAllModules() {
        return allModules;
    }
}
