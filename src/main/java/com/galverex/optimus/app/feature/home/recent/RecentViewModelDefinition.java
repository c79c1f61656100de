/*
 * Builds a RecentViewModel for Koin from a parameter list that holds a use case class name and a
 * query. The thread executor and access key are resolved from the module's Koin context. The name
 * picks which IGetPhotosUseCase is resolved: SearchPhotosUseCase when it matches that class's
 * name, otherwise RecentPhotosUseCase.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class RecentViewModelDefinition extends Lambda<RecentViewModel> implements Function1<ParameterList, RecentViewModel> {
    /**
     * Module whose Koin context supplies every dependency; it is set once by the constructor.
     */
    final ModuleDefinition module;

    @Override
    public final RecentViewModel invoke(ParameterList parameters) {
        // A null parameter list fails here, before any lookup is made.
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The first parameter names the use case to inject, the second is the query.
        String useCaseName = parameters.component1();
        String query = parameters.component2();
        IThreadExecutor executor = (IThreadExecutor) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class), null, ParameterListKt.emptyParameterDefinition()));
        IGetPhotosUseCase useCase;
        // Any other value, including null or an unknown name, falls through to the recent use
        // case; for example, passing RecentPhotosUseCase's name or "foo" resolves the recent one
        // either way.
        if (!Intrinsics.areEqual(SearchPhotosUseCase.class.getName(), useCaseName)) {
            String recentName = RecentPhotosUseCase.class.getName();
            Intrinsics.checkExpressionValueIsNotNull(recentName, "RecentPhotosUseCase::class.java.name");
            // The lookup is by IGetPhotosUseCase type, under the recent class's name.
            useCase = (IGetPhotosUseCase) this.module.getKoinContext().getInstanceRegistry()
                    .resolve(new InstanceRequest(recentName, Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class), null, ParameterListKt.emptyParameterDefinition()));
        } else {
            String searchName = SearchPhotosUseCase.class.getName();
            Intrinsics.checkExpressionValueIsNotNull(searchName, "SearchPhotosUseCase::class.java.name");
            useCase = (IGetPhotosUseCase) this.module.getKoinContext().getInstanceRegistry()
                    .resolve(new InstanceRequest(searchName, Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class), null, ParameterListKt.emptyParameterDefinition()));
        }

        AccessKey accessKey = (AccessKey) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AccessKey.class), null, ParameterListKt.emptyParameterDefinition()));
        // The query is not checked here; a null query is rejected by the RecentViewModel
        // constructor, which also starts the view model in the loading state.
        return new RecentViewModel(executor, useCase, query, accessKey);
    }

    RecentViewModelDefinition(ModuleDefinition module) {
        // Arity 1: the function takes the single ParameterList.
        super(1);
        this.module = module;
    }
}
