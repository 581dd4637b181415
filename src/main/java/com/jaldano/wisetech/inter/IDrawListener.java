package com.jaldano.wisetech.inter;

import android.graphics.Bitmap;

/**
 * Callback from the video component, invoked once per completed frame.
 */
public interface IDrawListener {

    /**
     * 视频组件完成一帧图像后，会回调该接口
     * 用户需将Bitmap数据存储并绘制在其他组件上
     *
     * @param bitmap 当前帧图像的位图数据
     */
    void onFrameCaptured(Bitmap bitmap);

}
