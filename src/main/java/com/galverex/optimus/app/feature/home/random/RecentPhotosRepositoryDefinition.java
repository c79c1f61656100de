/*
 * Builds RecentPhotosRepository around the remote repository. It finds the remote repository by
 * the type IRecentPhotosRepository and the name RecentPhotosRemoteRepository. The outer repository
 * is registered under that same type, so only the bean name keeps the two apart.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.data.recent.RecentPhotosRepository;
import com.galverex.optimus.data.recent.remote.repository.RecentPhotosRemoteRepository;
import com.galverex.optimus.domain.getPhotos.usecase.recent.IRecentPhotosRepository;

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

final class RecentPhotosRepositoryDefinition extends Lambda<RecentPhotosRepository> implements Function1<ParameterList, RecentPhotosRepository> {
    final ModuleDefinition module;

    public final RecentPhotosRepository invoke(@NotNull ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        String remoteRepositoryName = RecentPhotosRemoteRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(remoteRepositoryName, "RecentPhotosRemoteRepository::class.java.name");
        Function0<ParameterList> parameters = ParameterListKt.emptyParameterDefinition();
        // The remote name is required here. Asking for the RecentPhotosRepository name instead
        // would resolve this definition's own bean and call this definition again.
        IRecentPhotosRepository repository = (IRecentPhotosRepository) this.module.getKoinContext()
                .getInstanceRegistry().resolve(new InstanceRequest(remoteRepositoryName, Reflection
                        .getOrCreateKotlinClass(IRecentPhotosRepository.class), null, parameters));
        return new RecentPhotosRepository(repository);
    }

    RecentPhotosRepositoryDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
