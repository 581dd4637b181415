package com.jaldano.wisetech.adapter;

/**
 * Named only as the type of an unused field of ImageViewActivity, which shows its one picture in
 * a GestureImageView without an adapter.
 */
public class ImageViewAdapter {
}
