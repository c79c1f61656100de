/*
 * Search repository with no backing store: getPhotos rejects a null param at once, then returns a
 * Single that signals NullPointerException to its subscriber instead of any photos.
 */
package com.galverex.optimus.data.search.local.repository;

import io.reactivex.Single;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchPhotosLocalRepository implements ISearchPhotosRepository {

    public SearchPhotosLocalRepository() {

    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        // no local storage: always fails
        return Single.error(new NullPointerException());
    }

}
