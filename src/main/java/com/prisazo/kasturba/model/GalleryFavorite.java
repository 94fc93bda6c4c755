/*
 * One gallery image from the "gallery" array of GalleryResponse: its url, image name, album name
 * and favourite flag. The no-arg constructor and setters let code build or change entries outside
 * Gson, for example marking one as a favourite with setIsFavorite("1").
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * is_favorite is "1" or "0".
 */
public class GalleryFavorite {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("imagename")
    @Expose
    private String imagename;
    @SerializedName("albumname")
    @Expose
    private String albumname;
    /**
     * The flag is a String, not a Boolean, so test it with "1".equals(getIsFavorite()), which is
     * also false for null.
     */
    @SerializedName("is_favorite")
    @Expose
    private String isFavorite;

    public GalleryFavorite() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }
}
