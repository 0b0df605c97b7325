/*
 * Multi-type list adapter that picks grid span sizes. When listShowMutil is set, UserPostDataImage
 * items take span 1, and every other item or out-of-range position takes span 3.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.communication.data.UserPostDataImage;

public class HisZanAdapter extends AppMultiTypeAdapter {

    private boolean listShowMutil;


    public HisZanAdapter(boolean listShowMutil) {
        this.listShowMutil = listShowMutil;
    }

    public int getSpanSize(int position) {
        if (listShowMutil && position >= 0 && getItems() != null && getItems().size() > position && getItems().get(position) instanceof UserPostDataImage) {
            return 1;
        }
        return 3;
    }

    public boolean isListShowMutil() {
        return listShowMutil;
    }

    public void setListShowMutil(boolean listShowMutil) {
        this.listShowMutil = listShowMutil;
    }
}
