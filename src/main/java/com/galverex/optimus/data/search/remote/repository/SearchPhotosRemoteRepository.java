package com.galverex.optimus.data.search.remote.repository;

import c.b.m;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import d.d.b.j;

import java.util.List;

/**
 * Remote search source. Unlike the recent repository, it also forwards PhotoParam's query.
 */
public final class SearchPhotosRemoteRepository implements ISearchPhotosRepository {

    private final SearchApi api;
    private final PhotoMapper mapper;

    public SearchPhotosRemoteRepository(SearchApi api, PhotoMapper mapper) {
        j.b(api, "api");
        j.b(mapper, "mapper");
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public m<List<Photo>> getPhotos(PhotoParam param) {
        j.b(param, "param");
        // Results pass through PhotoMapper.mapResponse, so photos with banned ids never reach
        // callers.
        return api.getPhotos(
                param.getAccessKey(),
                param.getPage(),
                param.getPerPage(),
                param.getQuery()
        ).a(new RxFunctionAdapter(new MapResponseReference(mapper)));
    }
}
