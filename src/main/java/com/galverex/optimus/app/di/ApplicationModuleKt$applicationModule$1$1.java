package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.executor.ThreadExecutor;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;

import g.a.c.c.a_2;

/**
 * Builds the instance registered under IThreadExecutor, so callers must request the interface
 * type, not ThreadExecutor.
 */
final class ApplicationModuleKt$applicationModule$1$1 extends k<ThreadExecutor> implements b_2<a_2, ThreadExecutor> {
    public static final ApplicationModuleKt$applicationModule$1$1 INSTANCE = new ApplicationModuleKt$applicationModule$1$1();

    @Override
    public final ThreadExecutor invoke(a_2 it) {
        j.b(it, "it");
        return new ThreadExecutor();
    }

    ApplicationModuleKt$applicationModule$1$1() {
        super(1);
    }
}
