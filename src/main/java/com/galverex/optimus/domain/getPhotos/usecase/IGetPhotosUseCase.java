/*
 * Shared contract of the recent, search and multi-search use cases.
 */
package com.galverex.optimus.domain.getPhotos.usecase;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;

import io.reactivex.Single;

import java.util.List;

public interface IGetPhotosUseCase {

    Single<List<Photo>> getPhotos(PhotoParam param);

}
