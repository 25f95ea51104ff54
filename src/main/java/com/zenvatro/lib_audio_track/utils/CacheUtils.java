/*
 * Keeps decoded bitmaps in a process-wide LRU cache keyed by file path, behind a lazily built
 * singleton. The cache is static and created on first need, and memory is capped at half of the
 * maximum heap in bytes. It also resolves the folder for exported frame images, which reads the
 * context, so setApplication must run first.
 */
package com.zenvatro.lib_audio_track.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class CacheUtils {
    private Context application;
    private int cacheSize = 0;
    /**
     * sizeOf counts each bitmap's bytes, so memory use is bounded by cacheSize.
     */
    private static LruCache<String, Bitmap> lruCache;
    private static volatile CacheUtils instance;

    private CacheUtils() {
        checkAndCreateCache();
    }

    public static CacheUtils getInstance() {
        if (instance == null) {
            synchronized (CacheUtils.class) {
                if (instance == null) {
                    instance = new CacheUtils();
                }
            }
        }
        return instance;
    }

    private void checkAndCreateCache() {
        if (lruCache == null) {
            //声明缓存区
            cacheSize = (int) (Runtime.getRuntime().maxMemory() / 2);
            LogUtils.d("最大的缓存容量：" + cacheSize);
            lruCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
        }
    }

    public void setApplication(Context application) {
        this.application = application;
    }

    public void add(String filePath, Bitmap b) {
        checkAndCreateCache();
        lruCache.put(filePath, b);
    }

    public void delete(String filePath) {
        checkAndCreateCache();
        lruCache.remove(filePath);
    }

    public Bitmap getCache(String filePath) {
        checkAndCreateCache();
        return lruCache.get(filePath);
    }

    /**
     * Unlike the other accessors it skips checkAndCreateCache and relies on the constructor having
     * built the cache. If decodeFile returns null, LruCache.put throws on the null value and the
     * catch only logs it.
     */
    public void loadImageToCache(String imagePath) {
        try {
            lruCache.put(imagePath, BitmapFactory.decodeFile(imagePath));
        } catch (Exception e) {
            LogUtils.e("bitmap加载失败：" + e.toString());
        }
    }

    /**
     * 获取导出的帧的图片的缓存地址
     */
    public String getFrameCacheFolder(boolean isReverseVideo) {
        // Reversed-video frames get a separate folder from normal frames.
        String folderName = isReverseVideo ? "invertedframecache" : "framecache";

        //外部存储路径为空时使用内部缓存目录
        File externalDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // An empty string marks a missing external dir, which sends the code to the internal cache
        // dir below. Either path ends with a separator.
        String absolutePath = externalDir == null ? "" : externalDir.getAbsolutePath() + File.separator + folderName + File.separator;
        if (TextUtils.isEmpty(absolutePath)) {
            absolutePath = application.getCacheDir().getAbsolutePath() + File.separator + folderName + File.separator;
        }
        if (!FileUtils.isFileExists(absolutePath)) {
            FileUtils.createOrExistsDir(absolutePath);
        }
        LogUtils.d("返回的地址：" + absolutePath+"是否是倒放："+isReverseVideo);
        return absolutePath;
    }

    /**
     * 清理缓存
     */
    public void clear() {
        // The null check lets clear run even before any cache has been built.
        if (lruCache != null) {
            lruCache.evictAll();
        }
    }
}
