/*
 * Retrofit endpoint for the curated photo list: the key goes in the Authorization header, and page
 * and per_page pick which slice comes back as one Single.
 */
package com.galverex.optimus.data.recent.remote.repository;

import io.reactivex.Single;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface RecentApi {

    @GET("curated")
    Single<PhotoResponse> randomPhotos(
            @Header("Authorization") String accessKey,
            @Query("page") int page,
            @Query("per_page") int perPage);

}
