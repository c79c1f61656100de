/*
 * Delegates photo search to whichever ISearchPhotosRepository it is given, after checking that the
 * param is not null, so callers depend on one type while the source behind it can be any
 * implementation of the interface.
 */
package com.galverex.optimus.data.search;

import io.reactivex.Single;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Repository Design Pattern
// abstract all data access logics
public final class SearchPhotosRepository implements ISearchPhotosRepository {

    private final ISearchPhotosRepository repository;

    public SearchPhotosRepository(ISearchPhotosRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        return repository.getPhotos(param);
    }

}
