package com.jaldano.wisetech.utils.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the result of a crop request back to its screen.
 */
public class CropHelper {
    public static final int REQUEST_CROP = 127;

    /** Handles only results of REQUEST_CROP; other request codes are the screen's own. */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null || requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
        } else if (resultCode == Activity.RESULT_OK) {
            CropParams params = handler.getCropParams();
            if (params == null) {
                handler.onFailed("no crop params");
            } else if (params.compress) {
                handler.onCompressed(params.uri);
            } else {
                handler.onPhotoCropped(params.uri);
            }
        }
    }
}
