package com.galverex.optimus.data.recent;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.recent.IRecentPhotosRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Repository Design Pattern
// abstract all data access logics
public final class RecentPhotosRepository implements IRecentPhotosRepository {

    /**
     * The only data source; every call is forwarded to it unchanged.
     */
    private final IRecentPhotosRepository repository;

    public RecentPhotosRepository(IRecentPhotosRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        return repository.getPhotos(param);
    }

}
