/*
 * Wraps the Universal Image Loader library's global loader. The first getInstance call configures
 * it with memory and disk caches under StoragePaths.commonResCacheDir and builds one set of
 * display options. The display methods pass those options on every request. Both this wrapper and
 * the library loader are process-wide singletons.
 */
package com.selranix.tini_live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.selranix.tini_live.R;
import com.selranix.tini_live.net.StoragePaths;

import java.io.File;
import java.io.IOException;

public class ImageLoader {

    private static ImageLoader instance = null;

    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private ImageLoaderConfiguration loaderConfig;
    private DisplayImageOptions displayOptions = null;


    /**
     * The configuration is passed to init before any display call can reach the library loader,
     * and the display options are built afterwards.
     */
    public ImageLoader(Context context) {
        loaderConfig = buildLoaderConfig(context, new File(StoragePaths.commonResCacheDir));
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        imageLoader.init(loaderConfig);


        displayOptions = buildDisplayOptions();
    }

    /**
     * Only the context from the first call is used, and later calls return the same instance
     * whatever context they pass.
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


    /**
     * The same head-image drawable is shown while loading, for an empty URI and on failure. Images
     * are cached in memory and on disk, turned by their EXIF data and stretched to the view size.
     * They are decoded as RGB_565, which takes half the memory per pixel of ARGB_8888.
     */
    private DisplayImageOptions buildDisplayOptions() {
        return new DisplayImageOptions.Builder().
                showImageOnLoading(R.drawable.icon_myself_head_image).
                showImageForEmptyUri(R.drawable.icon_myself_head_image).
                showImageOnFail(R.drawable.icon_myself_head_image).
                cacheInMemory(true).
                cacheOnDisk(true).
                considerExifParams(true).
                imageScaleType(ImageScaleType.EXACTLY_STRETCHED).
                bitmapConfig(Bitmap.Config.RGB_565).
                build();
    }

    public DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    /**
     * Decoded images in memory are capped at 480x800, and five worker threads at priority 3 serve
     * the newest request first (LIFO). The memory cache is a 5 MiB LRU that keeps one size per
     * image. The disk cache is bounded to 50 MiB and 100 files with MD5 file names. Downloads use
     * a 5 s connect timeout and a 30 s read timeout.
     */
    public ImageLoaderConfiguration buildLoaderConfig(Context context, File diskCacheDir) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).
                memoryCacheExtraOptions(480, 800).
                threadPoolSize(5)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(52428800)
                .memoryCache(new LruMemoryCache(5242880))
                .memoryCacheSize(5242880)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(createDiskCache(diskCacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5000, 30000))
                .build();

        return config;
    }

    /**
     * Prefers a 50 MiB, 100-file LRU disk cache, and falls back to an unbounded cache in the same
     * directory if that cache cannot be opened.
     */
    private static DiskCache createDiskCache(File diskCacheDir) {
        try {
            return new LruDiskCache(diskCacheDir, null, new Md5FileNameGenerator(), 52428800, 100);
        } catch (IOException e) {
            return new UnlimitedDiskCache(diskCacheDir);
        }
    }


    /**
     * Both display overloads use the shared display options built in the constructor.
     */
    public void display(String imageUrl, ImageView imageView) {
        imageLoader.displayImage(imageUrl, imageView, displayOptions);
    }

    public void display(String imageUrl, ImageAware listener) {
        imageLoader.displayImage(imageUrl, listener, displayOptions);
    }

    public com.nostra13.universalimageloader.core.ImageLoader getImageLoader() {
        return imageLoader;
    }
}
