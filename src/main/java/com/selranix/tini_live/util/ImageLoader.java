package com.selranix.tini_live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.selranix.tini_live.R;
import com.selranix.tini_live.net.StoragePaths;

import java.io.File;

/**
 * Holds one configured loader. Every display call uses the same options, built once in the
 * constructor.
 */
public class ImageLoader {

    private static ImageLoader instance = null;

    private g_2 imageLoader;
    private com.d.a.b.h loaderConfig;
    private d_2 displayOptions = null;


    /**
     * This constructor is public, so callers can still create extra instances outside getInstance.
     */
    public ImageLoader(Context context) {
        // The disk cache directory always comes from StoragePaths.commonResCacheDir.
        loaderConfig = buildLoaderConfig(context, new File(StoragePaths.commonResCacheDir));
        imageLoader = g_2.a();
        imageLoader.a(loaderConfig);


        displayOptions = buildDisplayOptions();
    }

    /**
     * Only the first caller's Context is used. Later calls return the existing instance and ignore
     * their Context.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }


    private d_2 buildDisplayOptions() {
        return new f_2().
                a(R.drawable.icon_myself_head_image).
                b(R.drawable.icon_myself_head_image).
                c(R.drawable.icon_myself_head_image).
                a(true).
                b(true).
                c(true).
                a(com.d.a.b.a.e.EXACTLY_STRETCHED).
                a(Bitmap.Config.RGB_565).
                a();
    }

    public d_2 getDisplayOptions() {
        return displayOptions;
    }

    public com.d.a.b.h buildLoaderConfig(Context context, File diskCacheDir) {

        com.d.a.b.h config = new com.d.a.b.j(context).
                a(480, 800).
                a(5)
                .b(3)
                .a()
                .d(52428800)
                .a(new com.d.a.a.b.a.b_2(5242880))
                .c(5242880)
                .d(100)
                .a(new com.d.a.a.a.b.c())
                .a(com.d.a.b.a.h.LIFO)
                .a(new com.d.a.a.a.a.b_2(diskCacheDir))
                .a(d_2.t())
                .a(new com.d.a.b.d.a_2(context, 5000, 30000))
                .b();

        return config;
    }


    public void display(String imageUrl, ImageView imageView) {
        imageLoader.a(imageUrl, imageView, displayOptions);
    }

    public void display(String imageUrl, com.d.a.b.e.a_2 listener) {
        imageLoader.a(imageUrl, listener, displayOptions);
    }

    public g_2 getImageLoader() {
        return imageLoader;
    }
}
