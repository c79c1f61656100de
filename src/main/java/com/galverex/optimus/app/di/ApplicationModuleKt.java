/*
 * Assembles the app's dependency-injection setup: a module built from ApplicationModuleDefinition
 * plus four feature modules, collected into one list. Both are exposed through static getters.
 */
package com.galverex.optimus.app.di;

import com.galverex.optimus.app.feature.detail.DetailModuleKt;
import com.galverex.optimus.app.feature.home.random.RandomModuleKt;
import com.galverex.optimus.app.feature.home.recent.RecentModuleKt;
import com.galverex.optimus.app.feature.multirecent.MultiRecentModuleKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

import java.util.List;

public final class ApplicationModuleKt {
    /**
     * Holds the IThreadExecutor, Retrofit and AccessKey definitions added in
     * ApplicationModuleDefinition.
     */
    private static final Function1<KoinContext, ModuleDefinition> applicationModule = ModuleKt.module$default(null, false, false, ApplicationModuleDefinition.INSTANCE, 7, null);
    /**
     * The list is built once when the class is loaded. That calls each feature module getter at
     * that moment, and the list holds the application module first.
     */
    private static final List<Function1<KoinContext, ModuleDefinition>> allModules = CollectionsKt.listOf(new Function1[]{applicationModule,
            RecentModuleKt.getGetPhotosModule(),
            RandomModuleKt.getRandomModule(),
            DetailModuleKt.getDetailModule(),
            MultiRecentModuleKt.getMultiRecentModule()});

    public static final Function1<KoinContext, ModuleDefinition> getApplicationModule() {
        return applicationModule;
    }

    public static final List<Function1<KoinContext, ModuleDefinition>> getAllModules() {
        return allModules;
    }
}
