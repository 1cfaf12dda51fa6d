package com.hg.photopicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the gallery (a folder of pictures) and its photos, newest first.
 */
public class AlbumItem {
    final String name;
    final List<PhotoItem> photos = new ArrayList<PhotoItem>();

    public AlbumItem(String name) {
        this.name = name;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    @Override
    public String toString() {
        return name + "(" + photos.size() + ")";
    }

    /**
     * One picture, by its absolute file path.
     */
    public static class PhotoItem {
        final String path;

        public PhotoItem(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PhotoItem && path.equals(((PhotoItem) o).path);
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }
    }
}
