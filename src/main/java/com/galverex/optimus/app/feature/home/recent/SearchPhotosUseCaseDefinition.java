/*
 * Koin definition body that builds the search use case. When Koin invokes it, it asks the module's
 * Koin context for the ISearchPhotosRepository registered under SearchPhotosRepository's class
 * name. It then wraps that repository in a new SearchPhotosUseCase.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Builds the SearchPhotosUseCase singleton from the repository registered under
 * SearchPhotosRepository's class name.
 */
final class SearchPhotosUseCaseDefinition extends Lambda<SearchPhotosUseCase> implements Function1<ParameterList, SearchPhotosUseCase> {
    /**
     * Held only to reach the Koin context, so the repository is looked up each time the definition
     * runs rather than when it is created.
     */
    final ModuleDefinition module;

    /**
     * The incoming parameter list must be non-null but is otherwise unused; the repository request
     * carries an empty parameter definition of its own.
     */
    @Override
    public final SearchPhotosUseCase invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Two ISearchPhotosRepository bindings exist, so this name alone decides that the wrapping
        // repository is injected.
        ISearchPhotosRepository repository = (ISearchPhotosRepository) this.module.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest(
                        SearchPhotosRepository.class.getName(),
                        Reflection.getOrCreateKotlinClass(ISearchPhotosRepository.class),
                        null,
                        ParameterListKt.emptyParameterDefinition()
                )
        );
        // Each call builds a new use case; any reuse comes from how Koin registers this
        // definition, not from this method.
        return new SearchPhotosUseCase(repository);
    }

    SearchPhotosUseCaseDefinition(ModuleDefinition module) {
        // 1 is the arity of this one-argument function.
        super(1);
        this.module = module;
    }
}
