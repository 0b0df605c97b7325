/*
 * Shows a static recommend-friends tip row from its layout alone; the String item is not used, and
 * both holder creation and binding do nothing.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;

public class HomeRecommendFriendsTipProvider extends BaseBindingItemProvider<String> {
    public HomeRecommendFriendsTipProvider() {
        super(R.layout.home_fav_recommend_friends_layout);
    }

    @Override
    public void onViewHolderCreated(@NonNull ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull String item) {

    }


}
