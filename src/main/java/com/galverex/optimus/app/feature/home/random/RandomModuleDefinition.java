/*
 * Fills a Koin module for the random tab with five definitions. The RandomViewModel definition is
 * a factory, and the use case, repository, remote repository and RecentApi definitions are
 * singletons. Each definition object resolves its own dependencies by type and name from the
 * module's Koin context, and only when an instance is first requested, not here. The resulting
 * chain is view model, then use case named RecentPhotosUseCase, then repository named
 * RecentPhotosRepository, then remote repository named RecentPhotosRemoteRepository, then
 * RecentApi, then Retrofit.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.data.recent.RecentPhotosRepository;
import com.galverex.optimus.data.recent.remote.repository.RecentApi;
import com.galverex.optimus.data.recent.remote.repository.RecentPhotosRemoteRepository;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.recent.IRecentPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

final class RandomModuleDefinition extends Lambda implements Function1 {
    /**
     * Single shared instance that RandomModuleKt passes to the module builder.
     */
    public static final RandomModuleDefinition INSTANCE = new RandomModuleDefinition();

    RandomModuleDefinition() {
        super(1);
    }

    /**
     * Generic entry point: casts the receiver and delegates to the typed invoke.
     */
    public Object invoke(Object receiver) {
        this.invoke((ModuleDefinition) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull ModuleDefinition receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        RandomViewModelDefinition viewModelDefinition = new RandomViewModelDefinition(receiver);
        Kind factoryKind = Kind.Factory;
        // A factory creates a new view model on every request. The empty name means lookups match
        // this bean by type only.
        BeanDefinition viewModelBean = new BeanDefinition("",
                Reflection.getOrCreateKotlinClass(RandomViewModel.class), null, null,
                factoryKind, false, false, null, viewModelDefinition, 140, null);
        receiver.getDefinitions().add(viewModelBean);
        String useCaseName = RecentPhotosUseCase.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(useCaseName, "RecentPhotosUseCase::class.java.name");
        RecentPhotosUseCaseDefinition useCaseDefinition = new RecentPhotosUseCaseDefinition(receiver);
        Kind useCaseKind = Kind.Single;
        // Registered under the use case class name and bound to IGetPhotosUseCase.
        // RandomViewModelDefinition requests exactly this name. As a single, one instance is
        // shared by every request.
        BeanDefinition useCaseBean = new BeanDefinition(useCaseName,
                Reflection.getOrCreateKotlinClass(IGetPhotosUseCase.class), null, null,
                useCaseKind, false, false, null, useCaseDefinition, 140, null);
        receiver.getDefinitions().add(useCaseBean);
        String repositoryName = RecentPhotosRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(repositoryName, "RecentPhotosRepository::class.java.name");
        RecentPhotosRepositoryDefinition repositoryDefinition = new RecentPhotosRepositoryDefinition(receiver);
        Kind repositoryKind = Kind.Single;
        // The repository and remote repository beans are both bound to IRecentPhotosRepository,
        // and only their names tell them apart. Changing a name here needs the same change in
        // whichever definition resolves it.
        BeanDefinition repositoryBean = new BeanDefinition(repositoryName,
                Reflection.getOrCreateKotlinClass(IRecentPhotosRepository.class), null, null,
                repositoryKind, false, false, null, repositoryDefinition, 140, null);
        receiver.getDefinitions().add(repositoryBean);
        String remoteRepositoryName = RecentPhotosRemoteRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(remoteRepositoryName, "RecentPhotosRemoteRepository::class.java.name");
        RecentPhotosRemoteRepositoryDefinition remoteRepositoryDefinition = new RecentPhotosRemoteRepositoryDefinition(receiver);
        Kind remoteRepositoryKind = Kind.Single;
        BeanDefinition remoteRepositoryBean = new BeanDefinition(remoteRepositoryName,
                Reflection.getOrCreateKotlinClass(IRecentPhotosRepository.class), null, null,
                remoteRepositoryKind, false, false, null, remoteRepositoryDefinition, 140, null);
        receiver.getDefinitions().add(remoteRepositoryBean);
        RecentApiDefinition apiDefinition = new RecentApiDefinition(receiver);
        Kind apiKind = Kind.Single;
        // Unnamed, so RecentPhotosRemoteRepositoryDefinition finds it by type alone.
        BeanDefinition apiBean = new BeanDefinition("",
                Reflection.getOrCreateKotlinClass(RecentApi.class), null, null,
                apiKind, false, false, null, apiDefinition, 140, null);
        receiver.getDefinitions().add(apiBean);
    }
}
