/*
 * Runs on each resolution of the DetailViewModel factory. It resolves the two constructor
 * arguments with no parameters, through the Koin context of the module captured at construction,
 * and builds a new view model from them. The ParameterList given to invoke is only null-checked.
 */
package com.galverex.optimus.app.feature.detail;

import android.content.Context;

import com.galverex.optimus.app.utils.executor.IThreadExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Factory body for DetailViewModel: the application context and the executor, both by type under
 * the empty name.
 */
final class DetailViewModelDefinition extends Lambda<DetailViewModel> implements Function1<ParameterList, DetailViewModel> {
    final ModuleDefinition module;

    public final DetailViewModel invoke(@NotNull ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function0<ParameterList> contextParameters = ParameterListKt.emptyParameterDefinition();
        // Context is resolved before the executor, so if it cannot be resolved the executor lookup
        // never runs.
        Context context = (Context) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null,
                        contextParameters));
        Function0<ParameterList> executorParameters = ParameterListKt.emptyParameterDefinition();
        // Requested by interface, matching how the application module keys its executor
        // definition.
        IThreadExecutor executor = (IThreadExecutor) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class), null,
                        executorParameters));
        return new DetailViewModel(context, executor);
    }

    /**
     * Only the module is stored; lookups happen in invoke, not here.
     */
    DetailViewModelDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
