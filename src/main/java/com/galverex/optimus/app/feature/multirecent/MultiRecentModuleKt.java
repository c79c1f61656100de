/*
 * Builds the multi-recent Koin module once, when the class loads, from
 * MultiRecentModuleDefinition, and hands out that same function through getMultiRecentModule.
 */
package com.galverex.optimus.app.feature.multirecent;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

public final class MultiRecentModuleKt {
    private static final Function1<KoinContext, ModuleDefinition> multiRecentModule = ModuleKt.module$default(null, false, false,
            MultiRecentModuleDefinition.INSTANCE, 7, null);

    public static final Function1<KoinContext, ModuleDefinition> getMultiRecentModule() {
        return multiRecentModule;
    }
}
