/*
 * Builds a MultiRecentViewModel each time Koin requests one. The query array comes from the
 * caller's parameter list, and the executor, use case and access key are resolved from the
 * module's Koin context on every call. Because the use case is registered as a single, repeated
 * calls get the same use case while each view model is new.
 */
package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchMultiPhotoUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class MultiRecentViewModelFactory extends Lambda<MultiRecentViewModel>
        implements Function1<ParameterList, MultiRecentViewModel> {
    final ModuleDefinition module;

    MultiRecentViewModelFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MultiRecentViewModel invoke(ParameterList parameters) {
        // component1 returns the first parameter, which is the String[] that MultiRecentFragment
        // wraps as a single element.
        String[] queries = parameters.component1();
        Function0 executorParameters = ParameterListKt.emptyParameterDefinition();
        // The executor and the access key are looked up by type alone with empty parameters.
        IThreadExecutor executor = (IThreadExecutor) module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(IThreadExecutor.class), null, executorParameters));
        // The search use case is registered under its class name
        String useCaseName = SearchMultiPhotoUseCase.class.getName();
        Function0 useCaseParameters = ParameterListKt.emptyParameterDefinition();
        // Resolving by name as well as type selects the SearchMultiPhotoUseCase binding registered
        // in MultiRecentModuleDefinition.
        IGetPhotosUseCase useCase = (IGetPhotosUseCase) module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest(useCaseName, Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class), null, useCaseParameters));
        Function0 keyParameters = ParameterListKt.emptyParameterDefinition();
        AccessKey key = (AccessKey) module.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AccessKey.class), null, keyParameters));
        return new MultiRecentViewModel(executor, useCase, key, queries);
    }
}
