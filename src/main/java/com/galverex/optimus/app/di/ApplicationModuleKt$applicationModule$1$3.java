package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.AccessKey;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;

import g.a.c.c.a_2;

/**
 * Makes a new AccessKey per call; the module registers it with kind Single.
 */
final class ApplicationModuleKt$applicationModule$1$3 extends k<AccessKey> implements b_2<a_2, AccessKey> {
    public static final ApplicationModuleKt$applicationModule$1$3 INSTANCE = new ApplicationModuleKt$applicationModule$1$3();

    @Override
    public final AccessKey invoke(a_2 it) {
        j.b(it, "it");
        return new AccessKey();
    }

    ApplicationModuleKt$applicationModule$1$3() {
        super(1);
    }
}
