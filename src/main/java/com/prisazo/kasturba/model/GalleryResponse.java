/*
 * Top-level reply whose "gallery" array Gson maps to a list of GalleryFavorite; the list stays
 * null if the key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse {

    @SerializedName("gallery")
    @Expose
    private List<GalleryFavorite> gallery;

    public List<GalleryFavorite> getGallery() {
        return gallery;
    }
}
