package com.dravovo.camerasdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Settings of one run of the picture picker and its result, handed between the screens as the
 * "extra_camerasdk_parameter" extra: the chosen image paths, how many may be chosen, whether the
 * camera tile shows, whether one image only is picked, whether images may be edited, and whether
 * the pick is for scanning a QR code.
 */
public class CameraSdkParameterInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<String> image_list = new ArrayList<String>();
    private int max_image = 9;
    private boolean show_camera = true;
    private boolean single_mode;
    private boolean canEdit;
    private boolean QRCode;

    public ArrayList<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(ArrayList<String> image_list) {
        this.image_list = image_list == null ? new ArrayList<String>() : image_list;
    }

    public int getMax_image() {
        return max_image;
    }

    public void setMax_image(int max_image) {
        this.max_image = max_image;
    }

    public boolean isShow_camera() {
        return show_camera;
    }

    public void setShow_camera(boolean show_camera) {
        this.show_camera = show_camera;
    }

    public boolean isSingle_mode() {
        return single_mode;
    }

    public void setSingle_mode(boolean single_mode) {
        this.single_mode = single_mode;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isQRCode() {
        return QRCode;
    }
}
