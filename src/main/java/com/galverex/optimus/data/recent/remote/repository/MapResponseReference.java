/*
 * Adapts PhotoMapper.mapResponse into a one-argument Kotlin function bound to one mapper, so that
 * RxFunctionAdapter can hand it to Single.map in RecentPhotosRemoteRepository. The name, owner and
 * signature overrides describe the target method for Kotlin reflection, and invoke does the actual
 * mapping.
 */
package com.galverex.optimus.data.recent.remote.repository;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;
import com.galverex.optimus.data.search.remote.repository.PhotoMapper;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class MapResponseReference extends FunctionReference implements Function1 {
    MapResponseReference(PhotoMapper photoMapper) {
        // Arity 1, with the mapper as the bound receiver that invoke later reads back as
        // this.receiver.
        super(1, photoMapper);
    }

    @Override
    public final String getName() {
        return "mapResponse";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PhotoMapper.class);
    }

    @Override
    public final String getSignature() {
        return "mapResponse(Lcom/galverex/optimus/data/search/remote/model/PhotoResponse;)Ljava/util/List;";
    }

    @Override
    public final Object invoke(Object photoResponse) {
        // A null response fails here, labelled p1, before any cast or mapping happens.
        Intrinsics.checkParameterIsNotNull(photoResponse, "p1");
        return ((PhotoMapper) this.receiver).mapResponse((PhotoResponse) photoResponse);
    }
}
