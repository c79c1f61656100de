package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.app.utils.AccessKey;
import com.galverex.optimus.app.utils.executor.IThreadExecutor;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.recent.RecentPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;

import g.a.c.c.a_2;
import g.a.c.c.c_2;

/**
 * Factory for RecentViewModel. It picks the search or the recent use case on each call, based on
 * the parameters.
 */
final class RecentModuleKt$getPhotosModule$1$1 extends k<RecentViewModel> implements b_2<a_2, RecentViewModel> {
    final g.a.d.a.a_2 $this_module;

    @Override
    public final RecentViewModel invoke(a_2 parameters) {
        j.b(parameters, "<name for destructuring parameter 0>");
        // The first parameter names the use case to inject, the second is the query.
        String useCaseName = (String) parameters.a();
        String query = (String) parameters.b();
        IThreadExecutor executor = (IThreadExecutor) this.$this_module.c().a()
                .a(new g.a.c.b.k("", r.a(IThreadExecutor.class), null, c_2.a()));
        IGetPhotosUseCase useCase;
        // Only an exact match with SearchPhotosUseCase's class name selects search. Any other name
        // falls back to the binding named after RecentPhotosUseCase.
        if (j.a((Object) SearchPhotosUseCase.class.getName(), (Object) useCaseName) ^ true) {
            String recentName = RecentPhotosUseCase.class.getName();
            j.a(recentName, "RecentPhotosUseCase::class.java.name");
            useCase = (IGetPhotosUseCase) this.$this_module.c().a()
                    .a(new g.a.c.b.k(recentName, r.a(IGetPhotosUseCase.class), null, c_2.a()));
        } else {
            String searchName = SearchPhotosUseCase.class.getName();
            j.a(searchName, "SearchPhotosUseCase::class.java.name");
            useCase = (IGetPhotosUseCase) this.$this_module.c().a()
                    .a(new g.a.c.b.k(searchName, r.a(IGetPhotosUseCase.class), null, c_2.a()));
        }

        // Executor and AccessKey are looked up with an empty name, so they must be registered
        // without a name.
        AccessKey accessKey = (AccessKey) this.$this_module.c().a()
                .a(new g.a.c.b.k("", r.a(AccessKey.class), null, c_2.a()));
        return new RecentViewModel(executor, useCase, query, accessKey);
    }

    RecentModuleKt$getPhotosModule$1$1(g.a.d.a.a_2 module) {
        super(1);
        this.$this_module = module;
    }
}
