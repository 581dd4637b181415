package com.jaldano.wisetech.utils.camera;

import android.content.Intent;
import android.net.Uri;

/**
 * A screen that crops a picture through {@link CropHelper}.
 */
public interface CropHandler {

    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    void handleIntent(Intent intent, int requestCode);

    CropParams getCropParams();
}
