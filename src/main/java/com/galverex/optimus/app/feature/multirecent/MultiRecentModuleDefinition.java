/*
 * Fills a Koin module with two definitions: a factory-kind entry for MultiRecentViewModel built by
 * MultiRecentViewModelFactory, and a single-kind entry for IGetPhotosUseCase, named after
 * SearchMultiPhotoUseCase and built by SearchMultiPhotoUseCaseFactory. Both factories keep the
 * module so they can resolve their own dependencies from its Koin context when an instance is
 * requested. MultiRecentModuleKt passes INSTANCE as the module body.
 */
package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchMultiPhotoUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

final class MultiRecentModuleDefinition extends Lambda implements Function1 {
    public static final MultiRecentModuleDefinition INSTANCE = new MultiRecentModuleDefinition();

    MultiRecentModuleDefinition() {
        super(1);
    }

    public final void invoke(ModuleDefinition module) {
        //View model of MultiRecentFragment
        MultiRecentViewModelFactory viewModelFactory = new MultiRecentViewModelFactory(module);
        // With factory kind, each request builds a new view model through viewModelFactory, each
        // with the query array it was given.
        Kind factoryKind = Kind.Factory;
        BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MultiRecentViewModel.class), null, null,
                factoryKind, false, false, null, viewModelFactory, 140, null);
        module.getDefinitions().add(viewModelDefinition);
        //Use case got photos of search multiple keyword
        String useCaseName = SearchMultiPhotoUseCase.class.getName();
        SearchMultiPhotoUseCaseFactory useCaseFactory = new SearchMultiPhotoUseCaseFactory(module);
        // Single kind keeps one use case instance, and the name lets MultiRecentViewModelFactory
        // select this IGetPhotosUseCase binding by name and type.
        Kind singleKind = Kind.Single;
        BeanDefinition useCaseDefinition = new BeanDefinition<>(useCaseName, Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class), null, null,
                singleKind, false, false, null, useCaseFactory, 140, null);
        module.getDefinitions().add(useCaseDefinition);
    }

    @Override
    public Object invoke(Object module) {
        invoke((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
