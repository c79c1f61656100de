package com.galverex.optimus.app.feature.home.recent;

import com.galverex.optimus.data.search.SearchPhotosRepository;
import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.data.search.remote.repository.SearchApi;
import com.galverex.optimus.data.search.remote.repository.SearchPhotosRemoteRepository;
import com.galverex.optimus.domain.getPhotos.usecase.IGetPhotosUseCase;
import com.galverex.optimus.domain.getPhotos.usecase.search.ISearchPhotosRepository;
import com.galverex.optimus.domain.getPhotos.usecase.search.SearchPhotosUseCase;

import d.d.a.b_2;
import d.d.b.j;
import d.d.b.k;
import d.d.b.r;
import d.p;

import g.a.d.a.a_2;
import g.a.d.b.c_2;

/**
 * Registers the photos module: one view model factory and five singletons.
 */
final class RecentModuleKt$getPhotosModule$1 extends k implements b_2 {
    public static final RecentModuleKt$getPhotosModule$1 INSTANCE = new RecentModuleKt$getPhotosModule$1();

    public final void invoke(a_2 $receiver) {
        j.b($receiver, "$receiver");
        // Factory kind gives each injection a new RecentViewModel, so query and use-case name can
        // differ per screen.
        RecentModuleKt$getPhotosModule$1$1 viewModelFactory = new RecentModuleKt$getPhotosModule$1$1($receiver);
        g.a.d.b.b_2 viewModelDefinition = new g.a.d.b.b_2<>("", r.a(RecentViewModel.class), null,
                null, c_2.Factory, false, false, null, viewModelFactory, 140, null);
        $receiver.b().add(viewModelDefinition);
        RecentModuleKt$getPhotosModule$1$2 useCaseFactory = new RecentModuleKt$getPhotosModule$1$2($receiver);
        String useCaseName = SearchPhotosUseCase.class.getName();
        j.a(useCaseName, "SearchPhotosUseCase::class.java.name");
        // Named by class so the view model factory can select it by comparing the same name
        // string.
        g.a.d.b.b_2 useCaseDefinition = new g.a.d.b.b_2<>(useCaseName, r.a(IGetPhotosUseCase.class), null,
                null, c_2.Single, false, false,
                null, useCaseFactory, 140, null);
        $receiver.b().add(useCaseDefinition);
        RecentModuleKt$getPhotosModule$1$3 repositoryFactory = new RecentModuleKt$getPhotosModule$1$3($receiver);
        String repositoryName = SearchPhotosRepository.class.getName();
        j.a(repositoryName, "SearchPhotosRepository::class.java.name");
        // Both repository definitions share the ISearchPhotosRepository type, so distinct names
        // keep the two lookups apart.
        g.a.d.b.b_2 repositoryDefinition = new g.a.d.b.b_2<>(repositoryName, r.a(ISearchPhotosRepository.class), null,
                null, c_2.Single, false, false,
                null, repositoryFactory, 140, null);
        $receiver.b().add(repositoryDefinition);
        RecentModuleKt$getPhotosModule$1$4 remoteRepositoryFactory = new RecentModuleKt$getPhotosModule$1$4($receiver);
        String remoteRepositoryName = SearchPhotosRemoteRepository.class.getName();
        j.a(remoteRepositoryName, "SearchPhotosRemoteRepository::class.java.name");
        g.a.d.b.b_2 remoteRepositoryDefinition = new g.a.d.b.b_2<>(remoteRepositoryName, r.a(ISearchPhotosRepository.class), null,
                null, c_2.Single, false, false,
                null, remoteRepositoryFactory, 140, null);
        $receiver.b().add(remoteRepositoryDefinition);
        RecentModuleKt$getPhotosModule$1$5 searchApiFactory = new RecentModuleKt$getPhotosModule$1$5($receiver);
        // SearchApi and PhotoMapper get empty names, and the remote repository factory looks them
        // up with empty names.
        g.a.d.b.b_2 searchApiDefinition = new g.a.d.b.b_2<>("", r.a(SearchApi.class), null,
                null, c_2.Single, false, false,
                null, searchApiFactory, 140, null);
        $receiver.b().add(searchApiDefinition);
        RecentModuleKt$getPhotosModule$1$6 mapperFactory = RecentModuleKt$getPhotosModule$1$6.INSTANCE;
        g.a.d.b.b_2 mapperDefinition = new g.a.d.b.b_2<>("", r.a(PhotoMapper.class), null,
                null, c_2.Single, false, false,
                null, mapperFactory, 140, null);
        $receiver.b().add(mapperDefinition);
    }

    @Override
    public Object invoke(Object module) {
        this.invoke((a_2) module);
        return p.a;
    }

    RecentModuleKt$getPhotosModule$1() {
        super(1);
    }
}
