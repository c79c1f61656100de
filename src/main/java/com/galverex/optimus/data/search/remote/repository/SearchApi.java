/*
 * Retrofit search endpoint: the key travels in the Authorization header, while page, per_page and
 * query become URL query parameters; the reply arrives as a single PhotoResponse.
 */
package com.galverex.optimus.data.search.remote.repository;

import io.reactivex.Single;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SearchApi {

    @GET("search")
    Single<PhotoResponse> getPhotos(@Header("Authorization") String key,
                               @Query("page") int page,
                               @Query("per_page") int per_page,
                               @Query("query") String query);

}
