package com.galverex.optimus.app.feature.multirecent;

import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchMultiPhotoUseCase;

import d.d.a.b_2;
import d.d.b.k;
import d.d.b.r;
import d.p;

import g.a.d.a.a_2;
import g.a.d.b.c_2;

/**
 * Registers this feature's view model and search use case into the given module.
 */
final class MultiRecentModuleDefinition extends k implements b_2 {
    public static final MultiRecentModuleDefinition INSTANCE = new MultiRecentModuleDefinition();

    MultiRecentModuleDefinition() {
        super(1);
    }

    public final void invoke(a_2 module) {
        //View model of MultiRecentFragment
        MultiRecentViewModelFactory viewModelFactory = new MultiRecentViewModelFactory(module);
        // Factory kind builds a new view model on each request, with the queries passed at that
        // time.
        c_2 factoryKind = c_2.Factory;
        g.a.d.b.b_2 viewModelDefinition = new g.a.d.b.b_2<>("", r.a(MultiRecentViewModel.class), null, null,
                factoryKind, false, false, null, viewModelFactory, 140, null);
        module.b().add(viewModelDefinition);
        //Use case got photos of search multiple keyword
        String useCaseName = SearchMultiPhotoUseCase.class.getName();
        SearchMultiPhotoUseCaseFactory useCaseFactory = new SearchMultiPhotoUseCaseFactory(module);
        // Single kind keeps one use case, shared by every view model built from this module.
        c_2 singleKind = c_2.Single;
        g.a.d.b.b_2 useCaseDefinition = new g.a.d.b.b_2<>(useCaseName, r.a(IGetPhotosUseCase.class), null, null,
                singleKind, false, false, null, useCaseFactory, 140, null);
        module.b().add(useCaseDefinition);
    }

    @Override
    public Object invoke(Object module) {
        invoke((a_2) module);
        return p.a;
    }
}
