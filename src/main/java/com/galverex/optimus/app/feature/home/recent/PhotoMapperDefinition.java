/*
 * Body the photos module registers for PhotoMapper. Each invocation returns a new mapper, and
 * under Kind.Single the container invokes it once and reuses the result.
 */
package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

/**
 * Stateless singleton factory. PhotoMapper needs no dependencies, so no module reference is kept.
 */
final class PhotoMapperDefinition extends Lambda<PhotoMapper> implements Function1<ParameterList, PhotoMapper> {
    public static final PhotoMapperDefinition INSTANCE = new PhotoMapperDefinition();

    @Override
    public final PhotoMapper invoke(ParameterList it) {
        // The parameter list is checked for null and otherwise ignored.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new PhotoMapper();
    }

    PhotoMapperDefinition() {
        super(1);
    }
}
