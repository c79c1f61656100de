/*
 * Gson model of one photo API response: a list of photos, each with its size, page link,
 * photographer and a nested set of image URLs. The class has no setters or constructors, so Gson
 * fills the private fields directly.
 */
package com.galverex.optimus.data.search.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the photo API as Gson reads it. Fields missing from the JSON stay null.
 */
public final class PhotoResponse {
    private List<Photo> photos;

    public final List<Photo> getPhotos() {
        return photos;
    }

    public static final class Photo {
        /**
         * Boxed types, so an absent number stays null instead of becoming 0.
         */
        private Integer id;
        private Integer width;
        private Integer height;
        private String url;
        private String photographer;
        /**
         * Maps the JSON key photographer_url onto this field, overriding the name Gson would
         * otherwise look for.
         */
        @SerializedName("photographer_url")
        private String photographerUrl;
        private Src src;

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

        public final Src getSrc() {
            return src;
        }
    }

    // Image URLs of one photo in several sizes
    public static final class Src {
        /**
         * Three URL variants as the response names them; each one is read independently and any of
         * them can be absent.
         */
        private String original;
        private String portrait;
        private String medium;

        public final String getOriginal() {
            return original;
        }

        public final String getPortrait() {
            return portrait;
        }

        public final String getMedium() {
            return medium;
        }
    }
}
