package com.dravovo.camerasdk.model;

import java.io.Serializable;

/**
 * One image of the picker: its file path, display name and date, the path of its edited copy
 * (null until edited), whether it was edited, and its place in the list it was picked from.
 */
public class ImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String path;

    public String name;

    public long time;

    public String editPath;

    public boolean isEdit;

    public int position;

    public ImageInfo(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /** Images are equal when their paths match ignoring case, as folders are. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageInfo) || path == null) {
            return false;
        }
        return path.equalsIgnoreCase(((ImageInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
