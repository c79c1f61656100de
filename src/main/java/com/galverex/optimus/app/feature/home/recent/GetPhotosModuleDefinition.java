/*
 * Fills the photos module with definitions whose bodies look each other up by type and name when
 * resolved. The RecentViewModel factory picks an IGetPhotosUseCase by name, and the wrapping
 * repository asks for the remote repository by name. The remote repository asks for SearchApi and
 * PhotoMapper, and SearchApi needs a Retrofit that this module does not define. Every body except
 * PhotoMapper's keeps the receiver for those lookups, so the names set here and the names
 * requested in the bodies must stay equal.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.data.search.remote.repository.SearchApi;
import com.galverex.optimus.data.search.remote.repository.SearchPhotosRemoteRepository;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

/**
 * Registers the photos module: one view model factory and five singletons.
 */
final class GetPhotosModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves as the module body.
     */
    public static final GetPhotosModuleDefinition INSTANCE = new GetPhotosModuleDefinition();

    public final void invoke(ModuleDefinition receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Factory kind gives each injection a new RecentViewModel, so query and use-case name can
        // differ per screen.
        RecentViewModelDefinition viewModelFactory = new RecentViewModelDefinition(receiver);
        BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RecentViewModel.class), null,
                null, Kind.Factory, false, false, null, viewModelFactory, 140, null);
        receiver.getDefinitions().add(viewModelDefinition);
        // Keyed by the interface plus a name, so a lookup by the SearchPhotosUseCase type itself
        // would not match.
        SearchPhotosUseCaseDefinition useCaseFactory = new SearchPhotosUseCaseDefinition(receiver);
        // getName yields the fully qualified class name, the same string RecentViewModelDefinition
        // compares its first parameter with, so a caller wanting search must pass exactly this.
        String useCaseName = SearchPhotosUseCase.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(useCaseName, "SearchPhotosUseCase::class.java.name");
        // Named by class so the view model factory can select it by comparing the same name
        // string.
        BeanDefinition useCaseDefinition = new BeanDefinition<>(useCaseName, Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class), null,
                null, Kind.Single, false, false,
                null, useCaseFactory, 140, null);
        // As a Single, the use case is built on first resolution and then shared by every
        // RecentViewModel that selects search.
        receiver.getDefinitions().add(useCaseDefinition);
        SearchPhotosRepositoryDefinition repositoryFactory = new SearchPhotosRepositoryDefinition(receiver);
        String repositoryName = SearchPhotosRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(repositoryName, "SearchPhotosRepository::class.java.name");
        // Both repository definitions share the ISearchPhotosRepository type, so distinct names
        // keep the two lookups apart.
        BeanDefinition repositoryDefinition = new BeanDefinition<>(repositoryName, Reflection.getOrCreateKotlinClass(ISearchPhotosRepository.class), null,
                null, Kind.Single, false, false,
                null, repositoryFactory, 140, null);
        receiver.getDefinitions().add(repositoryDefinition);
        SearchPhotosRemoteRepositoryDefinition remoteRepositoryFactory = new SearchPhotosRemoteRepositoryDefinition(receiver);
        String remoteRepositoryName = SearchPhotosRemoteRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(remoteRepositoryName, "SearchPhotosRemoteRepository::class.java.name");
        // SearchPhotosRepositoryDefinition requests this definition by
        // SearchPhotosRemoteRepository.class.getName(), the same expression as here, so a class
        // rename keeps both sides in step.
        BeanDefinition remoteRepositoryDefinition = new BeanDefinition<>(remoteRepositoryName, Reflection.getOrCreateKotlinClass(ISearchPhotosRepository.class), null,
                null, Kind.Single, false, false,
                null, remoteRepositoryFactory, 140, null);
        receiver.getDefinitions().add(remoteRepositoryDefinition);
        // Retrofit is resolved inside that body, not here, so building this module never touches
        // it.
        SearchApiDefinition searchApiFactory = new SearchApiDefinition(receiver);
        // SearchApi and PhotoMapper get empty names, and the remote repository factory looks them
        // up with empty names.
        BeanDefinition searchApiDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SearchApi.class), null,
                null, Kind.Single, false, false,
                null, searchApiFactory, 140, null);
        receiver.getDefinitions().add(searchApiDefinition);
        // Unlike the other bodies, this one is a shared instance holding no receiver.
        PhotoMapperDefinition mapperFactory = PhotoMapperDefinition.INSTANCE;
        BeanDefinition mapperDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PhotoMapper.class), null,
                null, Kind.Single, false, false,
                null, mapperFactory, 140, null);
        receiver.getDefinitions().add(mapperDefinition);
    }

    @Override
    public Object invoke(Object module) {
        // An argument that is not a ModuleDefinition fails this cast with ClassCastException;
        // otherwise the result is Unit.
        this.invoke((ModuleDefinition) module);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1: the body takes just the receiver.
     */
    GetPhotosModuleDefinition() {
        super(1);
    }
}
