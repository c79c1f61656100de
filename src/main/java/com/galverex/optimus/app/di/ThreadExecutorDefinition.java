/*
 * Stateless body that returns a new ThreadExecutor each time it is invoked; the application module
 * registers it as a Single, so the container calls it once and shares the result.
 */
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
final class ThreadExecutorDefinition extends Lambda<ThreadExecutor> implements Function1<ParameterList, ThreadExecutor> {
    public static final ThreadExecutorDefinition INSTANCE = new ThreadExecutorDefinition();

    @Override
    public final ThreadExecutor invoke(ParameterList it) {
        // The parameter list is only checked for null, never read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new ThreadExecutor();
    }

    ThreadExecutorDefinition() {
        super(1);
    }
}
