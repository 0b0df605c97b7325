package com.elrimex.elrimex.common;

/**
 * A picture in the picture grid: its section header, address and file on the device.
 */
public class ImageItem {

    public String header;
    public String url;
    public String filePath;
}
