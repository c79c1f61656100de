package com.galverex.optimus.data.recent.remote.repository;

import c.b.m;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;

import h.c.d_2;
import h.c.g_2;
import h.c.p;

public interface RecentApi {

    /**
     * Uses the same page and per_page values as SearchApi, but sends no query.
     */
    @d_2("curated")
    m<PhotoResponse> randomPhotos(
            @g_2("Authorization") String accessKey,
            @p("page") int page,
            @p("per_page") int perPage);

}
