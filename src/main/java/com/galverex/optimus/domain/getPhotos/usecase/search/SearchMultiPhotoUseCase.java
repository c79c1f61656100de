/*
 * Multi-query search on an ISearchPhotosRepository. getPhotos turns the param into one request per
 * query and merges the requests with Single.zip, which emits only once every request has
 * succeeded.
 */
package com.galverex.optimus.domain.getPhotos.usecase.search;

import com.galverex.optimus.domain.getPhotos.model.Photo;
import com.galverex.optimus.domain.getPhotos.model.PhotoParam;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the same page for each of the param's queries and joins the results in query order.
 */
public final class SearchMultiPhotoUseCase implements IGetPhotosUseCase {

    private final ISearchPhotosRepository repository;

    public SearchMultiPhotoUseCase(ISearchPhotosRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<List<Photo>> getPhotos(PhotoParam param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        // zip hands back results in the order of this list, which is what keeps the output in
        // query order. An empty queries array gives zip no sources, and RxJava 2 then fails with
        // NoSuchElementException instead of emitting an empty list.
        List<Single<List<Photo>>> pages = new ArrayList<>();
        for (String query : param.getQueries()) {
            // Each sub-request keeps the key, page and page size, and carries one query with no
            // further queries: for night and sky on page 2, both searches ask for page 2.
            pages.add(repository.getPhotos(new PhotoParam(param.getAccessKey(), param.getPage(),
                    param.getPerPage(), query, new String[0])));
        }
        // Any failing query fails the whole result.
        return Single.zip(pages, new Function<Object[], List<Photo>>() {
            @Override
            public List<Photo> apply(Object[] lists) {
                // Concatenated as it arrives, so a photo matched by two queries appears twice, and
                // the total can reach perPage times the number of queries.
                List<Photo> photos = new ArrayList<>();
                for (Object list : lists) {
                    photos.addAll((List<Photo>) list);
                }
                // A fresh mutable list is returned on each emission.
                return photos;
            }
        });
    }

}
