/*
 * Creates the use case for the single definition in MultiRecentModuleDefinition. invoke resolves
 * an ISearchPhotosRepository from the module's context and passes it to the
 * SearchMultiPhotoUseCase constructor. The incoming parameter list is not read.
 */
package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchMultiPhotoUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class SearchMultiPhotoUseCaseFactory extends Lambda<SearchMultiPhotoUseCase>
        implements Function1<ParameterList, SearchMultiPhotoUseCase> {
    final ModuleDefinition module;

    SearchMultiPhotoUseCaseFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final SearchMultiPhotoUseCase invoke(ParameterList parameters) {
        // The repository is registered under its class name
        String repositoryName = SearchPhotosRepository.class.getName();
        Function0 repositoryParameters = ParameterListKt.emptyParameterDefinition();
        // Looking up by name and interface type picks the binding registered under
        // SearchPhotosRepository's class name, and that binding must be in a loaded module by the
        // time the use case is first built.
        ISearchPhotosRepository repository = (ISearchPhotosRepository) module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest(repositoryName, Reflection.getOrCreateKotlinClass(ISearchPhotosRepository.class), null, repositoryParameters));
        return new SearchMultiPhotoUseCase(repository);
    }
}
