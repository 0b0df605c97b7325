/*
 * Previews a photo from the path extra and offers three actions: retake it, open a sticker editor
 * on it, or apply it. A receiver registered in onCreate and removed in onDestroy listens for a
 * "TuSdk_sticker" broadcast that carries an edited file, switches imagePath to that file and sets
 * hasSticker. Applying sends a "photoInsert" broadcast with the current imagePath and hasSticker
 * and then closes, so the broadcast carries the stickered file whenever one has arrived.
 */
package com.elrimex.elrimex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.photo.ImageActionHelper;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoEditActivity extends BaseFragmentActivity
{
    private ImageView imageView;
    private TextView restartView;
    private TextView stickerView;
    private TextView applyView;
    private String imagePath = "";
    private boolean hasSticker = false;

    /**
     * Caches only in memory, applies EXIF orientation, and uses RGB_565, which takes 2 bytes per
     * pixel instead of the 4 used by ARGB_8888.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    @Override
    public void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        initViews();
        registerStickerReceiver();
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");

        imagePath = path;
        if (imagePath.startsWith("file://"))
        {
            ImageLoader.getInstance().displayImage(path, imageView, displayOptions);
        }
        else
        {
            ImageLoader.getInstance().displayImage("file://" + path, imageView, displayOptions);
        }
        onClick();
    }

    private void initViews()
    {
        imageView = (ImageView) findViewById(R.id.img);
        restartView = (TextView) findViewById(R.id.restart);
        stickerView = (TextView) findViewById(R.id.tiezhi);
        applyView = (TextView) findViewById(R.id.apply);
    }

    private void openCamera()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent only checks that some camera app exists; the retake itself starts
        // TakePhotoActivity and closes this screen.
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            Intent camera = new Intent(PhotoEditActivity.this, TakePhotoActivity.class);
            startActivity(camera);
            finish();
        }
        else
        {
            Toast.makeText(this, R.string.camerasdk_msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    private void onClick()
    {
        restartView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                openCamera();
            }
        });
        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                setStatistics("401114");
                ImageActionHelper helper = new ImageActionHelper(imagePath);
                helper.openEditor(PhotoEditActivity.this);
            }
        });
        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                Intent intent = new Intent();
                intent.setAction("photoInsert");
                intent.putExtra("imageFile", imagePath);
                intent.putExtra("hasSticker", hasSticker);
                sendBroadcast(intent);
                finish();
            }
        });
    }

    private void registerStickerReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TuSdk_sticker");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver; the
        // registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(stickerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(stickerReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver stickerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null && intent.getAction().equals("TuSdk_sticker"))
            {
                imagePath = intent.getStringExtra("imageFile");
                if (imagePath.startsWith("file://"))
                {
                    ImageLoader.getInstance().displayImage(imagePath, imageView, displayOptions);
                }
                else
                {
                    ImageLoader.getInstance().displayImage("file://" + imagePath, imageView, displayOptions);
                }
                // Stays true for the rest of this screen's life, even after further edits.
                hasSticker = true;
            }
        }
    };
}
