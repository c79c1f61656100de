package com.galverex.optimus.data.search;

import c.b.m;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import d.d.b.j;

import java.util.List;

// Repository Design Pattern
// abstract all data access logics
public final class SearchPhotosRepository implements ISearchPhotosRepository {

    /**
     * This is the only data source. Every call is forwarded unchanged, so behaviour depends
     * entirely on what is injected.
     */
    private final ISearchPhotosRepository repository;

    public SearchPhotosRepository(ISearchPhotosRepository repository) {
        j.b(repository, "repository");
        this.repository = repository;
    }

    @Override
    public m<List<Photo>> getPhotos(PhotoParam param) {
        j.b(param, "param");
        return repository.getPhotos(param);
    }

}
