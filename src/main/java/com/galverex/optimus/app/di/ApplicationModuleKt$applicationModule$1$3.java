package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.AccessKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

/**
 * Makes a new AccessKey per call; the module registers it with kind Single.
 */
final class ApplicationModuleKt$applicationModule$1$3 extends Lambda<AccessKey> implements Function1<ParameterList, AccessKey> {
    public static final ApplicationModuleKt$applicationModule$1$3 INSTANCE = new ApplicationModuleKt$applicationModule$1$3();

    @Override
    public final AccessKey invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new AccessKey();
    }

    ApplicationModuleKt$applicationModule$1$3() {
        super(1);
    }
}
