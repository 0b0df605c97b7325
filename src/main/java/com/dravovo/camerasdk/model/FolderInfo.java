/*
 * Holds an image folder's name, path, cover and images; equality compares paths ignoring case,
 * falling back to Object identity for other types.
 */
package com.dravovo.camerasdk.model;

import java.util.ArrayList;

public class FolderInfo
{
    public String name;

    public String path;

    public ImageInfo cover;

    public ArrayList<ImageInfo> imageInfos;
    
    @Override
    public boolean equals(Object o) {
        try {
            FolderInfo other = (FolderInfo) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.equals(o);
    }

}
