package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.data.DiscoveryItem;

import java.util.List;

/**
 * The home tab indicator: the gradient line, drawn instead in a page's own colour where the home
 * page list gives one (a hex colour without '#').
 */
public class HomeColorIndicator extends ColorLinePageIndicator {

    private List<DiscoveryItem> homePageList;

    public HomeColorIndicator(Context context) {
        super(context);
    }

    public void setHomePageList(List<DiscoveryItem> homePageList) {
        this.homePageList = homePageList;
    }

    @Override
    protected int[] getLineColors(int position) {
        if (homePageList != null && position >= 0 && position < homePageList.size()) {
            String color = homePageList.get(position).getColor();
            if (!TextUtils.isEmpty(color)) {
                try {
                    int parsed = Color.parseColor(color.startsWith("#") ? color : "#" + color);
                    return new int[]{parsed, parsed};
                } catch (IllegalArgumentException ignored) {
                    // an unreadable colour keeps the gradient
                }
            }
        }
        return super.getLineColors(position);
    }
}
