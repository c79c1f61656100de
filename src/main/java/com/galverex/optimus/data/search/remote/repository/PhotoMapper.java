/*
 * Converts a PhotoResponse from either the search or the curated endpoint into a list of domain
 * Photo objects, dropping any photo whose id is in a fixed ban list. mapResponse copies fields
 * entry by entry, tolerating null entries and a null src block, then filters each result through
 * isNotBanned; mapRequest only builds an empty PhotoRequest.
 */
package com.galverex.optimus.data.search.remote.repository;

import com.galverex.optimus.data.search.remote.model.PhotoRequest;
import com.galverex.optimus.data.search.remote.model.PhotoResponse;
import com.galverex.optimus.domain.getPhotos.model.Photo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PhotoMapper {

    /**
     * Six ids, each compared by value against every mapped photo's id.
     */
    private final Integer[] BANNED_ID = new Integer[]{1157936, 247292, 351127, 257832, 371122, 879486};

    // false when the photo's id is in BANNED_ID
    private boolean isNotBanned(Photo item) {
        for (Integer bannedId : BANNED_ID) {
            Integer id = item.getId();
            // A null id never matches, so photos without an id are kept.
            if (id != null && id.intValue() == bannedId.intValue()) return false;
        }
        return true;
    }

    public PhotoRequest mapRequest() {
        return new PhotoRequest();
    }

    public List<Photo> mapResponse(PhotoResponse photoResponse) {
        Intrinsics.checkParameterIsNotNull(photoResponse, "response");
        List<Photo> result = null;
        Iterable<PhotoResponse.Photo> photos = photoResponse.getPhotos();
        if (photos != null) {
            // The initial capacity is the collection's size, or 10 when photos is not a
            // Collection.
            List<Photo> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
            for (PhotoResponse.Photo it : photos) {
                // A null entry still yields a Photo with every field null; a null src nulls only
                // the original, portrait and medium URLs.
                mapped.add(new Photo(it != null ? it.getId() : null,
                        it != null ? it.getWidth() : null,
                        it != null ? it.getHeight() : null,
                        it != null ? it.getUrl() : null,
                        it != null ? it.getPhotographer() : null,
                        it != null ? it.getPhotographerUrl() : null,
                        it != null && it.getSrc() != null ? it.getSrc().getOriginal() : null,
                        it != null && it.getSrc() != null ? it.getSrc().getPortrait() : null,
                        it != null && it.getSrc() != null ? it.getSrc().getMedium() : null));
            }
            // drop photos with a banned id
            Collection<Photo> kept = new ArrayList<>();
            for (Photo t : mapped) {
                if (isNotBanned(t)) {
                    kept.add(t);
                }
            }
            // For example, three entries where one has id 247292 give a two-element list.
            result = CollectionsKt.toList(kept);
        }
        // A null photos list returns an empty list, never null.
        return result != null ? result : CollectionsKt.emptyList();
    }

}
