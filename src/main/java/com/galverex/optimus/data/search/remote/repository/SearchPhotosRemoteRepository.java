/*
 * Runs a remote photo search for a PhotoParam and maps the result to domain photos. getPhotos
 * forwards the key, page, page size and query to SearchApi, then applies PhotoMapper.mapResponse
 * through the function adapters, so banned ids are removed and a response without photos becomes
 * an empty list.
 */
package com.galverex.optimus.data.search.remote.repository;

import io.reactivex.Single;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchPhotosRemoteRepository implements ISearchPhotosRepository {

    private final SearchApi api;
    private final PhotoMapper mapper;

    public SearchPhotosRemoteRepository(SearchApi api, PhotoMapper mapper) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        return api.getPhotos(
                param.getAccessKey(),
                param.getPage(),
                param.getPerPage(),
                param.getQuery()
        ).map(new RxFunctionAdapter(new MapResponseReference(mapper)));
    }
}
