package com.elrimex.elrimex.common;

import android.widget.ImageView;

/**
 * One image request of ImageLoader: where the image comes from, the file name it is kept under,
 * the view it goes into and the list position of that view.
 */
public class ImageLoaderHolder {
	private String imageUrl;
	private String imageName;
	private ImageView imageView;
	private int position;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
