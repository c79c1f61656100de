package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;

import g.a.c.c.a_2;

/**
 * Stateless singleton factory. PhotoMapper needs no dependencies, so no module reference is kept.
 */
final class RecentModuleKt$getPhotosModule$1$6 extends k<PhotoMapper> implements b_2<a_2, PhotoMapper> {
    public static final RecentModuleKt$getPhotosModule$1$6 INSTANCE = new RecentModuleKt$getPhotosModule$1$6();

    @Override
    public final PhotoMapper invoke(a_2 it) {
        j.b(it, "it");
        return new PhotoMapper();
    }

    RecentModuleKt$getPhotosModule$1$6() {
        super(1);
    }
}
