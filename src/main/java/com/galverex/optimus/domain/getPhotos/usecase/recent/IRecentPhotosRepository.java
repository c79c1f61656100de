/*
 * Source of recent photo pages; RecentPhotosRepository implements it by wrapping another instance.
 */
package com.galverex.optimus.domain.getPhotos.usecase.recent;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;

import io.reactivex.Single;

import java.util.List;

public interface IRecentPhotosRepository {

    Single<List<Photo>> getPhotos(PhotoParam param);

}
