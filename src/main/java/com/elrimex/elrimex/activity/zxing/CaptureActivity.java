/*
 * Reads a QR or other barcode from a picture picked in the album and acts on its text. The album
 * button starts a system pick; onActivityResult checks the reply, and decode reads the image twice
 * (first for its size, then sampled down) and hands the bitmap's pixels to zxing. handleResult
 * routes the text, and every routed result closes the screen.
 */
package com.elrimex.elrimex.activity.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.UnknownLinkActivity;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.eventbus.CaptureEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * 扫一扫。
 * The live camera preview is a device and is not rebuilt here; a code can be read from a picture
 * in the album, decoded with zxing. A page that asked for a scan (extra "type") gets the text
 * back as a CaptureEvent; otherwise a web link opens in the app and any other text shows the
 * unknown-link page. "homeFlg" is the page's back action and is only handed on.
 */
public class CaptureActivity extends BaseFragmentActivity {

    /**
     * Request code of the album pick; onActivityResult ignores any reply that carries a different
     * code.
     */
    private static final int REQUEST_ALBUM = 100;

    private String mType;
    /**
     * Stays NONE unless onCreate finds a non-empty "type" extra; handleResult reads it to decide
     * whether the text is posted back.
     */
    private IntentSource mSource = IntentSource.NONE;

    /**
     * From a context that is not an Activity (such as the application context), Android needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mType = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(mType)) {
            mSource = IntentSource.NATIVE_APP_INTENT;
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView album = findViewById(R.id.capture_album);
        album.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply with no picture URI, returns quietly with no toast.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Result result = decode(data.getData());
        // decode returns null both when the picture can't be read and when zxing finds no code, so
        // both cases show the same toast.
        if (result == null || TextUtils.isEmpty(result.getText())) {
            ToastShow.show(this, "未发现二维码");
            return;
        }
        handleResult(result.getText());
    }

    private Result decode(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: with inJustDecodeBounds the decoder fills only outWidth and outHeight and
        // allocates no pixels, so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return null;
        }
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the picture's longer side fits the screen's longer side.
        // For example, a 4000x3000 picture on a 1080x2340 screen gives 4000/1 > 2340, then 4000/2
        // = 2000, so inSampleSize ends at 2.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        // The stream is opened again because the bounds pass has already read the first one.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The pixels are copied row by row with a stride of width, which is the layout
            // RGBLuminanceSource expects before the binarizer turns them into black and white.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)));
            // MultiFormatReader tries each format it supports and throws when none matches; the
            // catch below turns that into null.
            return new MultiFormatReader().decode(binaryBitmap);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return null;
        }
    }

    /** What a scanned text leads to; see the class comment. */
    private void handleResult(String text) {
        // A page that asked for a scan gets the text whatever its form, including plain text and
        // non-web links.
        if (mSource == IntentSource.NATIVE_APP_INTENT) {
            EventBus.getDefault().post(new CaptureEvent(text));
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            WebviewLoadUtil.addWebviewLoadJS(this, text);
        } else {
            startActivity(new Intent(this, UnknownLinkActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
