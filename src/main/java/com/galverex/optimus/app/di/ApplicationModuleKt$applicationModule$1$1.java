package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.executor.ThreadExecutor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

/**
 * Builds the instance registered under IThreadExecutor, so callers must request the interface
 * type, not ThreadExecutor.
 */
final class ApplicationModuleKt$applicationModule$1$1 extends Lambda<ThreadExecutor> implements Function1<ParameterList, ThreadExecutor> {
    public static final ApplicationModuleKt$applicationModule$1$1 INSTANCE = new ApplicationModuleKt$applicationModule$1$1();

    @Override
    public final ThreadExecutor invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new ThreadExecutor();
    }

    ApplicationModuleKt$applicationModule$1$1() {
        super(1);
    }
}
