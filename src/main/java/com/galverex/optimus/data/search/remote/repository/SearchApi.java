package com.galverex.optimus.data.search.remote.repository;

import c.b.m;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;

import h.c.d_2;
import h.c.g_2;
import h.c.p;

public interface SearchApi {

    /**
     * The key string is sent unchanged as Authorization, so it must already be in its final form.
     */
    @d_2("search")
    m<PhotoResponse> getPhotos(@g_2("Authorization") String key,
                               @p("page") int page,
                               @p("per_page") int per_page,
                               @p("query") String query);

}
