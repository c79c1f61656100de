package com.galverex.optimus.data.search.remote.repository;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import d.d.a.b_2;
import d.d.b.i;
import d.d.b.j;
import d.d.b.r;
import d.g.e_2;

import java.util.List;

/**
 * Adapts PhotoMapper.mapResponse into a one-argument function for RxFunctionAdapter.
 */
final class MapResponseReference extends i implements b_2<PhotoResponse, List<? extends Photo>> {
    MapResponseReference(PhotoMapper photoMapper) {
        super(1, photoMapper);
    }

    @Override
    public final String getName() {
        return "mapResponse";
    }

    @Override
    public final e_2 getOwner() {
        return r.a(PhotoMapper.class);
    }

    /**
     * Must match mapResponse's name and types. Change it whenever that method changes.
     */
    @Override
    public final String getSignature() {
        return "mapResponse(Lcom/galverex/optimus/data/search/remote/model/PhotoResponse;)Ljava/util/List;";
    }

    @Override
    public final List<Photo> invoke(PhotoResponse photoResponse) {
        j.b(photoResponse, "p1");
        // The cast depends on the constructor receiving a PhotoMapper.
        return ((PhotoMapper) this.receiver).mapResponse(photoResponse);
    }
}
