package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchMultiPhotoUseCase;

import d.d.a.b_2;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

/**
 * Creates the search use case; the definition is Single, so this runs at most once per module.
 */
final class SearchMultiPhotoUseCaseFactory extends k<SearchMultiPhotoUseCase>
        implements b_2<a_2, SearchMultiPhotoUseCase> {
    final g.a.d.a.a_2 module;

    SearchMultiPhotoUseCaseFactory(g.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final SearchMultiPhotoUseCase invoke(a_2 parameters) {
        // The repository is registered under its class name
        String repositoryName = SearchPhotosRepository.class.getName();
        d.d.a.a_2 repositoryParameters = c_2.a();
        // Resolved by both class name and the ISearchPhotosRepository type, so renaming either
        // breaks the lookup unless its registration changes too.
        ISearchPhotosRepository repository = (ISearchPhotosRepository) module.c().a()
                .a(new g.a.c.b.k(repositoryName, r.a(ISearchPhotosRepository.class), null, repositoryParameters));
        return new SearchMultiPhotoUseCase(repository);
    }
}
