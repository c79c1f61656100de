/*
 * Domain photo model that the use cases return and that screens pass between activities as
 * Parcelable extras. Every value is fixed at construction. writeToParcel and
 * CREATOR.createFromParcel must handle the nine fields in one matching sequence, and toString
 * prints all of them.
 */
package com.galverex.optimus.domain.getPhotos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of the API. Travels in Intents and Bundles; every field may be null.
 */
public final class Photo implements Parcelable {
    /**
     * Parcelable requires this static CREATOR to rebuild a Photo, and arrays of Photo, from a
     * parcel.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            // Read in the order writeToParcel writes.
            return new Photo((Integer) in.readValue(null), (Integer) in.readValue(null),
                    (Integer) in.readValue(null), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    private final Integer id;
    private final Integer width;
    private final Integer height;
    private final String url;
    private final String photographer;
    private final String photographerUrl;
    private final String original;
    private final String large;
    private final String thumbnail;

    /**
     * Stores each argument as given, with no checks, so any combination of nulls is accepted.
     */
    public Photo(Integer id, Integer width, Integer height, String url, String photographer,
                 String photographerUrl, String original, String large, String thumbnail) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.url = url;
        this.photographer = photographer;
        this.photographerUrl = photographerUrl;
        this.original = original;
        this.large = large;
        this.thumbnail = thumbnail;
    }

    public final Integer getId() {
        return id;
    }

    public final Integer getWidth() {
        return width;
    }

    public final Integer getHeight() {
        return height;
    }

    public final String getUrl() {
        return url;
    }

    public final String getPhotographer() {
        return photographer;
    }

    public final String getPhotographerUrl() {
        return photographerUrl;
    }

    public final String getOriginal() {
        return original;
    }

    public final String getLarge() {
        return large;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    @Override
    public int describeContents() {
        // 0 because a photo carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue is used for the Integer fields because it records a type tag and so accepts
        // null, where writeInt would fail on a null Integer. Any field that is added or moved must
        // be changed here and in createFromParcel alike.
        out.writeValue(id);
        out.writeValue(width);
        out.writeValue(height);
        out.writeString(url);
        out.writeString(photographer);
        out.writeString(photographerUrl);
        out.writeString(original);
        out.writeString(large);
        out.writeString(thumbnail);
    }

    @Override
    public String toString() {
        // Lists every field, with null shown as "null", which makes logged photos comparable field
        // by field.
        return "Photo(id=" + id + ", width=" + width + ", height=" + height + ", url=" + url
                + ", photographer=" + photographer + ", photographerUrl=" + photographerUrl
                + ", original=" + original + ", large=" + large + ", thumbnail=" + thumbnail + ")";
    }
}
