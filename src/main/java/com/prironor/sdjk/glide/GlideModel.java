package com.prironor.sdjk.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import j.k_2;

import java.io.InputStream;

import k.f_2;
import k.h_2;

import loader.HttpClientProvider;

import n.g_2;

import x.a_2;

public class GlideModel extends a_2 {

    /**
     * 配置内存与磁盘缓存
     */
    @Override
    public void a(Context context, GlideBuilder builder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB), the same size as the next setting.
        builder.d(new h_2(20 * 1024 * 1024));
        builder.b(new k_2(20 * 1024 * 1024));
        // Directory name "app_image_cache", size 240 * 1024 * 1024 = 251,658,240 bytes (240 MiB).
        builder.c(new f_2(context, "app_image_cache",240*1024*1024));
    }

    @Override
    public void b(Context context, Glide glide, Registry registry) {
        // The super call runs first, so this registration is made after the base class's own.
        super.b(context, glide, registry);
        // g_2 models are fetched as InputStream through the OkHttp client from HttpClientProvider.
        registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClientProvider.getClient()));
    }

    @Override
    public boolean c() {
        return false;
    }
}
