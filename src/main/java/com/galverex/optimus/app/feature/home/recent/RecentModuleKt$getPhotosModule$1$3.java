package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.data.search.remote.repository.SearchPhotosRemoteRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

/**
 * Wraps the remote repository. Both are bound as ISearchPhotosRepository, so only their names tell
 * them apart.
 */
final class RecentModuleKt$getPhotosModule$1$3 extends k<SearchPhotosRepository>
        implements b_2<a_2, SearchPhotosRepository> {
    final g.a.d.a.a_2 $this_module;

    @Override
    public final SearchPhotosRepository invoke(a_2 it) {
        j.b(it, "it");
        // Looking this up by the remote repository's class name gets the inner binding, not this
        // wrapper.
        ISearchPhotosRepository remoteRepository = (ISearchPhotosRepository) this.$this_module.c().a().a(
                new g.a.c.b.k(
                        SearchPhotosRemoteRepository.class.getName(),
                        r.a(ISearchPhotosRepository.class),
                        null,
                        c_2.a()
                )
        );
        return new SearchPhotosRepository(remoteRepository);
    }

    RecentModuleKt$getPhotosModule$1$3(g.a.d.a.a_2 module) {
        super(1);
        this.$this_module = module;
    }
}
