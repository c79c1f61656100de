package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.SearchApi;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

import h.x;

/**
 * Creates SearchApi from the unnamed x instance. x has no definition in this module.
 */
final class RecentModuleKt$getPhotosModule$1$5 extends k<SearchApi> implements b_2<a_2, SearchApi> {
    final g.a.d.a.a_2 $this_module;

    @Override
    public final SearchApi invoke(a_2 it) {
        j.b(it, "it");
        x retrofit = (x) this.$this_module.c().a().a(
                new g.a.c.b.k(
                        "",
                        r.a(x.class),
                        null,
                        c_2.a()
                )
        );
        return retrofit.a(SearchApi.class);
    }

    RecentModuleKt$getPhotosModule$1$5(g.a.d.a.a_2 module) {
        super(1);
        this.$this_module = module;
    }
}
