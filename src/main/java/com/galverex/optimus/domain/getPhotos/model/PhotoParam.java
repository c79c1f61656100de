package com.galverex.optimus.domain.getPhotos.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One page request: the key, the page, its size and the search text (or texts).
 */
public final class PhotoParam {
    private final String accessKey;
    private final int page;
    private final int perPage;
    private final String query;
    private final String[] queries;

    public PhotoParam(String accessKey, int page, int perPage, String query, String[] queries) {
        Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        this.accessKey = accessKey;
        this.page = page;
        this.perPage = perPage;
        this.query = query;
        this.queries = queries;
    }

    // Default-argument form: mask bit 8 defaults query to "", bit 16 queries to an empty array.
    public PhotoParam(String accessKey, int page, int perPage, String query, String[] queries, int mask,
                      DefaultConstructorMarker marker) {
        this(accessKey, page, perPage, (mask & 8) != 0 ? "" : query, (mask & 16) != 0 ? new String[0] : queries);
    }

    public final String getAccessKey() {
        return accessKey;
    }

    public final int getPage() {
        return page;
    }

    public final int getPerPage() {
        return perPage;
    }

    public final String getQuery() {
        return query;
    }

    public final String[] getQueries() {
        return queries;
    }
}
