package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;
import d.p;

import g.a.d.a.a_2;
import g.a.d.b.c_2;

import h.x;

/**
 * Module body: adds three definitions, all of kind Single, keyed by IThreadExecutor, x and
 * AccessKey.
 */
final class ApplicationModuleKt$applicationModule$1 extends k implements b_2 {
    public static final ApplicationModuleKt$applicationModule$1 INSTANCE = new ApplicationModuleKt$applicationModule$1();

    ApplicationModuleKt$applicationModule$1() {
        super(1);
    }

    public final void invoke(a_2 receiver) {
        j.b(receiver, "$receiver");
        b_2 definition = ApplicationModuleKt$applicationModule$1$1.INSTANCE;
        c_2 kind = c_2.Single;
        // Keyed by the interface, so a lookup by ThreadExecutor would not find this definition.
        g.a.d.b.b_2 beanDefinition = new g.a.d.b.b_2<>("", r.a(IThreadExecutor.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.b().add(beanDefinition);

        // Unlike the other two, this definition captures the receiver so it can resolve
        // IThreadExecutor when invoked.
        definition = new ApplicationModuleKt$applicationModule$1$2(receiver);
        kind = c_2.Single;
        beanDefinition = new g.a.d.b.b_2<>("", r.a(x.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.b().add(beanDefinition);
        definition = ApplicationModuleKt$applicationModule$1$3.INSTANCE;
        kind = c_2.Single;
        beanDefinition = new g.a.d.b.b_2<>("", r.a(AccessKey.class),
                null, null, kind, false, false, null, definition, 140, null);
        receiver.b().add(beanDefinition);
    }

    @Override
    public Object invoke(Object argument) {
        invoke((a_2) argument);
        return p.a;
    }
}
