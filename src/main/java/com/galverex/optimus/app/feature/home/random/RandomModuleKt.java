/*
 * Holds the random-tab Koin module, built once when the class loads from
 * RandomModuleDefinition.INSTANCE. The getter returns that same instance on every call.
 */
package com.galverex.optimus.app.feature.home.random;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

public final class RandomModuleKt {
    @NotNull
    private static final Function1<KoinContext, ModuleDefinition> randomModule = ModuleKt.module$default(
            null, false, false, RandomModuleDefinition.INSTANCE, 7, null);

    @NotNull
    public static final Function1<KoinContext, ModuleDefinition> getRandomModule() {
        return randomModule;
    }
}
