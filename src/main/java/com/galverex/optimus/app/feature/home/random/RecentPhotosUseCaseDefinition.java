/*
 * Builds RecentPhotosUseCase on top of the repository bean named RecentPhotosRepository. That bean
 * in turn wraps the remote repository, which completes the use case to repository to remote chain.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.data.recent.RecentPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.recent.IRecentPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;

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

final class RecentPhotosUseCaseDefinition extends Lambda<RecentPhotosUseCase> implements Function1<ParameterList, RecentPhotosUseCase> {
    final ModuleDefinition module;

    public final RecentPhotosUseCase invoke(@NotNull ParameterList it) {
        // The parameter list is only null-checked. No runtime parameters are used.
        Intrinsics.checkParameterIsNotNull(it, "it");
        String repositoryName = RecentPhotosRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(repositoryName, "RecentPhotosRepository::class.java.name");
        Function0<ParameterList> parameters = ParameterListKt.emptyParameterDefinition();

        // The name picks the wrapping repository rather than the remote one, which is registered
        // under the same interface type.
        IRecentPhotosRepository repository = (IRecentPhotosRepository) this.module.getKoinContext()
                .getInstanceRegistry().resolve(new InstanceRequest(repositoryName, Reflection
                        .getOrCreateKotlinClass(IRecentPhotosRepository.class), null, parameters));
        return new RecentPhotosUseCase(repository);
    }

    RecentPhotosUseCaseDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
