/*
 * ShapeImageView subclass that creates an ImageLoader bound to itself during construction and
 * exposes that loader and its current image URL.
 */
package com.prironor.sdjk.glide;

import android.content.Context;
import android.util.AttributeSet;

import app.image.ImageLoader;

public class GlideImageView extends ShapeImageView {

    /**
     * 图片加载器
     */
    public ImageLoader  imageLoader;

    public GlideImageView(Context context) {
        // All constructors chain down to the three-argument one, so each instance builds its
        // loader exactly once at construction.
        this(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageLoader();
    }

    /**
     * 初始化图片加载器
     */
    public final void initImageLoader() {
        imageLoader = ImageLoader.create(this);
    }

    public ImageLoader getImageLoader() {
        // The field is public, so it may have been set to null; a fresh loader is then created
        // before use.
        if (imageLoader == null) initImageLoader();
        return imageLoader;
    }

    public String getImageUrl() {
        return getImageLoader().getImageUrl();
    }
}
