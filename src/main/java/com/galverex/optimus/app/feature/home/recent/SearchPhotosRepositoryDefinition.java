/*
 * Builds the SearchPhotosRepository around a remote repository resolved through the captured
 * module's Koin context. The request pairs the ISearchPhotosRepository type with
 * SearchPhotosRemoteRepository's class name, which is the name the photos module gives the remote
 * definition, so the two name expressions must stay the same.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.data.search.remote.repository.SearchPhotosRemoteRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Wraps the remote repository. Both are bound as ISearchPhotosRepository, so only their names tell
 * them apart.
 */
final class SearchPhotosRepositoryDefinition extends Lambda<SearchPhotosRepository>
        implements Function1<ParameterList, SearchPhotosRepository> {
    /**
     * Stored so the container is reached at invoke time; nothing is resolved at construction.
     */
    final ModuleDefinition module;

    @Override
    public final SearchPhotosRepository invoke(ParameterList it) {
        // The ParameterList is only null-checked; the nested lookup gets empty parameters.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Looking this up by the remote repository's class name gets the inner binding, not this
        // wrapper.
        ISearchPhotosRepository remoteRepository = (ISearchPhotosRepository) this.module.getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest(
                        SearchPhotosRemoteRepository.class.getName(),
                        Reflection.getOrCreateKotlinClass(ISearchPhotosRepository.class),
                        null,
                        ParameterListKt.emptyParameterDefinition()
                )
        );
        // The constructor receives the interface type, not the concrete remote class.
        return new SearchPhotosRepository(remoteRepository);
    }

    SearchPhotosRepositoryDefinition(ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
