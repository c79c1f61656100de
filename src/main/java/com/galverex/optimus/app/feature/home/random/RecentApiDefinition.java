/*
 * Singleton definition that produces RecentApi by resolving the shared Retrofit instance by type.
 * It then has Retrofit create an implementation of the interface.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.data.recent.remote.repository.RecentApi;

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

import retrofit2.Retrofit;

final class RecentApiDefinition extends Lambda<RecentApi> implements Function1<ParameterList, RecentApi> {
    final ModuleDefinition module;

    @NotNull
    public final RecentApi invoke(@NotNull ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function0<ParameterList> parameters = ParameterListKt.emptyParameterDefinition();
        Retrofit retrofit = (Retrofit) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Retrofit.class), null, parameters));
        // Retrofit.create returns a proxy that implements RecentApi's annotated methods, using
        // this Retrofit instance's configuration.
        return retrofit.create(RecentApi.class);
    }

    RecentApiDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
