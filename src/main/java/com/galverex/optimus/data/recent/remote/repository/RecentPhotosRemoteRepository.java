package com.galverex.optimus.data.recent.remote.repository;

import c.b.m;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.recent.IRecentPhotosRepository;

import d.d.b.j;

import java.util.List;

/**
 * Remote source for the recent list. PhotoParam's query is never read here.
 */
public final class RecentPhotosRemoteRepository implements IRecentPhotosRepository {

    private final RecentApi api;
    private final PhotoMapper mapper;

    public RecentPhotosRemoteRepository(RecentApi api, PhotoMapper mapper) {
        j.b(api, "api");
        j.b(mapper, "mapper");
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public m<List<Photo>> getPhotos(PhotoParam param) {
        j.b(param, "param");
        // The key, page and page size go out unchanged. Each response passes through
        // PhotoMapper.mapResponse, so banned ids are dropped here too.
        return api.randomPhotos(
                param.getAccessKey(),
                param.getPage(),
                param.getPerPage())
                .a(new RxFunctionAdapter(new MapResponseReference(mapper)));
    }

}
