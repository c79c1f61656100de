/*
 * Resolves Retrofit through the captured module's Koin context and asks it for a SearchApi
 * implementation. The lookup uses the empty name and no parameters, matching the application
 * module's Retrofit definition.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.SearchApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import retrofit2.Retrofit;

/**
 * Creates SearchApi from the unnamed Retrofit instance. Retrofit has no definition in this module.
 */
final class SearchApiDefinition extends Lambda<SearchApi> implements Function1<ParameterList, SearchApi> {
    final ModuleDefinition module;

    @Override
    public final SearchApi invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Resolving Retrofit may run its definition, which in turn resolves IThreadExecutor, so
        // one SearchApi lookup can build both.
        Retrofit retrofit = (Retrofit) this.module.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest(
                        "",
                        Reflection.getOrCreateKotlinClass(Retrofit.class),
                        null,
                        ParameterListKt.emptyParameterDefinition()
                )
        );
        // Returns a proxy of the interface whose calls use the base URL, client, RxJava adapter
        // and Gson converter set on this Retrofit.
        return retrofit.create(SearchApi.class);
    }

    SearchApiDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
