/*
 * Wraps PhotoMapper.mapResponse as a one-argument Kotlin function bound to one mapper, which
 * SearchPhotosRemoteRepository uses through RxFunctionAdapter in Single.map. Its name, owner and
 * signature overrides describe the target for Kotlin reflection, and invoke casts its argument and
 * calls the mapper.
 */
package com.galverex.optimus.data.search.remote.repository;

import com.galverex.optimus.data.search.remote.model.PhotoResponse;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class MapResponseReference extends FunctionReference implements Function1 {
    MapResponseReference(PhotoMapper photoMapper) {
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
        // Rejects a null response, labelled p1, before casting; an argument that is not a
        // PhotoResponse fails at the cast.
        Intrinsics.checkParameterIsNotNull(photoResponse, "p1");
        return ((PhotoMapper) this.receiver).mapResponse((PhotoResponse) photoResponse);
    }
}
