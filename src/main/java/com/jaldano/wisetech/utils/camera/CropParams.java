/*
 * Each instance picks its own JPEG file name in the cache directory, built from the current time
 * in milliseconds; compress starts false.
 */
package com.jaldano.wisetech.utils.camera;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where a cropped picture goes.
 */
public class CropParams {
    public Uri uri;
    public boolean compress;

    public CropParams(Context context) {
        uri = Uri.fromFile(new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
