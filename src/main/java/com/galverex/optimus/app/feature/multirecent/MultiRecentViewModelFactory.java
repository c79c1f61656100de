package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchMultiPhotoUseCase;

import d.d.a.b_2;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

/**
 * Builds MultiRecentViewModel from the module's executor, search use case and access key, plus the
 * queries given at creation.
 */
final class MultiRecentViewModelFactory extends k<MultiRecentViewModel>
        implements b_2<a_2, MultiRecentViewModel> {
    final g.a.d.a.a_2 module;

    MultiRecentViewModelFactory(g.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MultiRecentViewModel invoke(a_2 parameters) {
        // The parameters must carry the String[] from MultiRecentFragment; anything else fails
        // here with ClassCastException.
        String[] queries = (String[]) parameters.a();
        d.d.a.a_2 executorParameters = c_2.a();
        IThreadExecutor executor = (IThreadExecutor) module.c().a()
                .a(new g.a.c.b.k("", r.a(IThreadExecutor.class), null, executorParameters));
        // The search use case is registered under its class name
        String useCaseName = SearchMultiPhotoUseCase.class.getName();
        d.d.a.a_2 useCaseParameters = c_2.a();
        // Asked for as IGetPhotosUseCase, the type it is registered under, and the name picks the
        // search use case.
        IGetPhotosUseCase useCase = (IGetPhotosUseCase) module.c().a()
                .a(new g.a.c.b.k(useCaseName, r.a(IGetPhotosUseCase.class), null, useCaseParameters));
        d.d.a.a_2 keyParameters = c_2.a();
        AccessKey key = (AccessKey) module.c().a().a(new g.a.c.b.k("", r.a(AccessKey.class), null, keyParameters));
        // The argument order must match the MultiRecentViewModel constructor.
        return new MultiRecentViewModel(executor, useCase, key, queries);
    }
}
