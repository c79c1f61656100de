/*
 * Immutable request value taken by every use case and repository method here.
 * SearchMultiPhotoUseCase reads queries and builds one param per query with an empty queries
 * array; the single-query use cases forward the param whole.
 */
package com.galverex.optimus.domain.getPhotos.model;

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

    /**
     * accessKey, query and queries must be non-null or this throws; page and perPage are taken as
     * given with no range check, and the queries array is kept as passed.
     */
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
