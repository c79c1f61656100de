package com.galverex.optimus.data.search.local.repository;

import c.b.m;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import d.d.b.j;

import java.util.List;

/**
 * Holds no data. Injecting it into SearchPhotosRepository makes every search fail.
 */
public final class SearchPhotosLocalRepository implements ISearchPhotosRepository {

    public SearchPhotosLocalRepository() {

    }

    @Override
    public m<List<Photo>> getPhotos(PhotoParam param) {
        j.b(param, "param");
        // no local storage: always fails
        return m.a(new NullPointerException());
    }

}
