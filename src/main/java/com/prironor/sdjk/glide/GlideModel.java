/*
 * Glide app module that sets the memory, bitmap-pool and disk cache sizes and sends GlideUrl loads
 * through the shared OkHttp client. Manifest module parsing is turned off, so this annotated
 * module is the configuration Glide applies.
 */
package com.prironor.sdjk.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import loader.HttpClientProvider;

@GlideModule
public class GlideModel extends AppGlideModule {

    /**
     * 配置内存与磁盘缓存
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB), the same size used for the bitmap pool on
        // the next line.
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
        builder.setBitmapPool(new LruBitmapPool(20 * 1024 * 1024));
        // Disk cache in the app's internal cache directory under "app_image_cache", capped at 240
        // * 1024 * 1024 = 251,658,240 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "app_image_cache",240*1024*1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // GlideUrl models are fetched as InputStream through the OkHttp client from HttpClientProvider.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClientProvider.getClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older-style modules.
        return false;
    }
}
