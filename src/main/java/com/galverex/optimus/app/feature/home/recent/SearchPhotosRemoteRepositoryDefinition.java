/*
 * Runs when the remote repository's definition is resolved. It fetches SearchApi and then
 * PhotoMapper through the captured module's Koin context and passes both to the constructor.
 * Because SearchApi comes first, a failure while building Retrofit or SearchApi surfaces before
 * PhotoMapper is requested. The ParameterList argument is null-checked and is not forwarded to
 * either nested lookup.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.data.search.remote.repository.SearchApi;
import com.galverex.optimus.data.search.remote.repository.SearchPhotosRemoteRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Builds the remote repository from the unnamed SearchApi and PhotoMapper definitions of the same
 * module.
 */
final class SearchPhotosRemoteRepositoryDefinition extends Lambda<SearchPhotosRemoteRepository>
        implements Function1<ParameterList, SearchPhotosRemoteRepository> {
    /**
     * Kept from construction so the container is reached only when invoke runs.
     */
    final ModuleDefinition module;

    @Override
    public final SearchPhotosRemoteRepository invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The empty name must match the empty name used when SearchApi and PhotoMapper are
        // registered.
        SearchApi searchApi = (SearchApi) this.module.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest(
                        "",
                        Reflection.getOrCreateKotlinClass(SearchApi.class),
                        null,
                        ParameterListKt.emptyParameterDefinition()
                )
        );
        // PhotoMapper comes from a Single definition, so this repository shares one mapper with
        // any other consumer.
        PhotoMapper mapper = (PhotoMapper) this.module.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest(
                        "",
                        Reflection.getOrCreateKotlinClass(PhotoMapper.class),
                        null,
                        ParameterListKt.emptyParameterDefinition()
                )
        );
        return new SearchPhotosRemoteRepository(searchApi, mapper);
    }

    /**
     * The photos module passes its own receiver here.
     */
    SearchPhotosRemoteRepositoryDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
