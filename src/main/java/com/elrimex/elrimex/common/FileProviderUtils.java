/*
 * Wraps FileProvider.getUriForFile with this app's fixed provider authority, turning a File into a
 * content Uri other apps can be granted.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {

    public static Uri uriFromFile(Activity activity, File file) {
        Uri fileUri = FileProvider.getUriForFile(activity, "com.elrimex.elrimex.fileProvider", file);
        return fileUri;
    }
}
