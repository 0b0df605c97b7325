package com.elrimex.elrimex.activity;

/**
 * 选择图片。
 * The picture picker is NewPicPickActivity: the same "extra_camerasdk_parameter" comes in and goes
 * back with the chosen pictures, so the older post screens open it under this name.
 */
public class PhotoPickActivity extends NewPicPickActivity {
}
