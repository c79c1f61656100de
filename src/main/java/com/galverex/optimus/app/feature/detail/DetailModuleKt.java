/*
 * Holds the detail module as a function from KoinContext to ModuleDefinition, made by the module
 * helper with DetailModuleDefinition as its body; getDetailModule returns that same stored
 * function on every call.
 */
package com.galverex.optimus.app.feature.detail;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

public final class DetailModuleKt {
    /**
     * Built once when the class loads; holds the DetailViewModel factory only.
     */
    @NotNull
    private static final Function1<KoinContext, ModuleDefinition> detailModule = ModuleKt.module$default(
            null, false, false, DetailModuleDefinition.INSTANCE, 7, null);

    @NotNull
    public static final Function1<KoinContext, ModuleDefinition> getDetailModule() {
        return detailModule;
    }
}
