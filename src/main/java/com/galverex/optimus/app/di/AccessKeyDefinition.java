/*
 * Factory body for the AccessKey definition. It keeps no state, so one shared INSTANCE can serve
 * every registration, and it only null-checks its ParameterList argument without reading it.
 */
package com.galverex.optimus.app.di;

import com.galverex.optimus.app.utils.AccessKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

/**
 * Makes a new AccessKey per call; the module registers it with kind Single.
 */
final class AccessKeyDefinition extends Lambda<AccessKey> implements Function1<ParameterList, AccessKey> {
    public static final AccessKeyDefinition INSTANCE = new AccessKeyDefinition();

    @Override
    public final AccessKey invoke(ParameterList it) {
        // A null list throws before any key is made.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new AccessKey();
    }

    AccessKeyDefinition() {
        super(1);
    }
}
