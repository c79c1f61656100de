package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

/**
 * Stateless singleton factory. PhotoMapper needs no dependencies, so no module reference is kept.
 */
final class RecentModuleKt$getPhotosModule$1$6 extends Lambda<PhotoMapper> implements Function1<ParameterList, PhotoMapper> {
    public static final RecentModuleKt$getPhotosModule$1$6 INSTANCE = new RecentModuleKt$getPhotosModule$1$6();

    @Override
    public final PhotoMapper invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new PhotoMapper();
    }

    RecentModuleKt$getPhotosModule$1$6() {
        super(1);
    }
}
