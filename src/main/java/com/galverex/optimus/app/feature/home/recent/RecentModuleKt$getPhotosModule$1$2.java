package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

/**
 * Builds the SearchPhotosUseCase singleton from the repository registered under
 * SearchPhotosRepository's class name.
 */
final class RecentModuleKt$getPhotosModule$1$2 extends k<SearchPhotosUseCase> implements b_2<a_2, SearchPhotosUseCase> {
    final g.a.d.a.a_2 $this_module;

    @Override
    public final SearchPhotosUseCase invoke(a_2 it) {
        j.b(it, "it");
        // Two ISearchPhotosRepository bindings exist, so this name alone decides that the wrapping
        // repository is injected.
        ISearchPhotosRepository repository = (ISearchPhotosRepository) this.$this_module.c().a().a(
                new g.a.c.b.k(
                        SearchPhotosRepository.class.getName(),
                        r.a(ISearchPhotosRepository.class),
                        null,
                        c_2.a()
                )
        );
        return new SearchPhotosUseCase(repository);
    }

    RecentModuleKt$getPhotosModule$1$2(g.a.d.a.a_2 module) {
        super(1);
        this.$this_module = module;
    }
}
