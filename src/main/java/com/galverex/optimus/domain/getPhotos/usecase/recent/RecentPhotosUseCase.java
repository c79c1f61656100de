/*
 * Domain entry point for recent photos. getPhotos returns the repository's Single as it is, so
 * threading and error handling are left to whoever subscribes.
 */
package com.galverex.optimus.domain.getPhotos.usecase.recent;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Hands the param to the repository unchanged.
 */
public final class RecentPhotosUseCase implements IGetPhotosUseCase {

    private final IRecentPhotosRepository repository;

    public RecentPhotosUseCase(IRecentPhotosRepository repository) {
        // A null repository is rejected here rather than on the first getPhotos call.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        return repository.getPhotos(param);
    }

}
