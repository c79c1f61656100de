package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.data.search.remote.repository.SearchApi;
import com.galverex.optimus.data.search.remote.repository.SearchPhotosRemoteRepository;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

/**
 * Builds the remote repository from the unnamed SearchApi and PhotoMapper definitions of the same
 * module.
 */
final class RecentModuleKt$getPhotosModule$1$4 extends k<SearchPhotosRemoteRepository>
        implements b_2<a_2, SearchPhotosRemoteRepository> {
    final g.a.d.a.a_2 $this_module;

    @Override
    public final SearchPhotosRemoteRepository invoke(a_2 it) {
        j.b(it, "it");
        // The empty name must match the empty name used when SearchApi and PhotoMapper are
        // registered.
        SearchApi searchApi = (SearchApi) this.$this_module.c().a().a(
                new g.a.c.b.k(
                        "",
                        r.a(SearchApi.class),
                        null,
                        c_2.a()
                )
        );
        PhotoMapper mapper = (PhotoMapper) this.$this_module.c().a().a(
                new g.a.c.b.k(
                        "",
                        r.a(PhotoMapper.class),
                        null,
                        c_2.a()
                )
        );
        return new SearchPhotosRemoteRepository(searchApi, mapper);
    }

    RecentModuleKt$getPhotosModule$1$4(g.a.d.a.a_2 module) {
        super(1);
        this.$this_module = module;
    }
}
