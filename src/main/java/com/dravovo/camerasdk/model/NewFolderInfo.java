/*
 * Holds an image folder's name, path, two cover fields, a count and its images; equality compares
 * paths ignoring case.
 */
package com.dravovo.camerasdk.model;

import java.util.ArrayList;

public class NewFolderInfo
{
    public String name;

    public String path;
    
    public String cover1;

    public ImageInfo cover;

    public int num;

    public ArrayList<ImageInfo> imageInfos;
    
    /**
     * Other types fall back to identity equality.
     */
    @Override
    public boolean equals(Object o) {
        try {
        	NewFolderInfo other = (NewFolderInfo) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.equals(o);
    }

}
