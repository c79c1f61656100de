/*
 * Exposes one Koin module function through a static getter; it is created once from
 * GetPhotosModuleDefinition, with the other module arguments left at their defaults.
 */
package com.galverex.optimus.app.feature.home.recent;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

public final class RecentModuleKt {
    /**
     * Returns the same shared instance on every call.
     */
    public static final Function1<KoinContext, ModuleDefinition> getGetPhotosModule() {
        return getPhotosModule;
    }

    /**
     * Built once when the class loads. All six definitions come from
     * GetPhotosModuleDefinition.
     */
    private static final Function1<KoinContext, ModuleDefinition> getPhotosModule =
            ModuleKt.module$default(null, false, false, GetPhotosModuleDefinition.INSTANCE, 7, null);
}
