/*
 * Fetches curated photos for a PhotoParam and turns the response into domain Photo objects.
 * getPhotos passes the param's key, page and page size to RecentApi, then maps the emitted
 * PhotoResponse through the shared PhotoMapper, so banned ids are dropped and a missing photo list
 * yields an empty list.
 */
package com.galverex.optimus.data.recent.remote.repository;

import io.reactivex.Single;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.recent.IRecentPhotosRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecentPhotosRemoteRepository implements IRecentPhotosRepository {

    private final RecentApi api;
    private final PhotoMapper mapper;

    public RecentPhotosRemoteRepository(RecentApi api, PhotoMapper mapper) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        return api.randomPhotos(
                param.getAccessKey(),
                param.getPage(),
                param.getPerPage())
                .map(new RxFunctionAdapter(new MapResponseReference(mapper)));
    }

}
