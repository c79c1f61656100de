/*
 * Builds RecentPhotosRemoteRepository from a RecentApi and a PhotoMapper, both resolved by type.
 * RandomModuleDefinition registers it under the remote repository's class name, and
 * RecentPhotosRepositoryDefinition wraps it.
 */
package com.galverex.optimus.app.feature.home.random;

import com.galverex.optimus.data.recent.remote.repository.RecentApi;
import com.galverex.optimus.data.recent.remote.repository.RecentPhotosRemoteRepository;
import com.galverex.optimus.data.search.remote.repository.PhotoMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class RecentPhotosRemoteRepositoryDefinition extends Lambda<RecentPhotosRemoteRepository> implements Function1<ParameterList, RecentPhotosRemoteRepository> {
    public final ModuleDefinition module;

    @Override
    public final RecentPhotosRemoteRepository invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function0<ParameterList> apiParameters = ParameterListKt.emptyParameterDefinition();
        // Comes from RecentApiDefinition, which is registered unnamed in the same module.
        RecentApi api = (RecentApi) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RecentApi.class), null,
                        apiParameters));
        Function0<ParameterList> mapperParameters = ParameterListKt.emptyParameterDefinition();
        // PhotoMapper is not registered by RandomModuleDefinition, so another loaded module has to
        // provide it under an empty name.
        PhotoMapper mapper = (PhotoMapper) this.module.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PhotoMapper.class), null,
                        mapperParameters));
        return new RecentPhotosRemoteRepository(api, mapper);
    }

    RecentPhotosRemoteRepositoryDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
