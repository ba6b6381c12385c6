/*
 * Loads images into ImageView instances through Glide, from files in an app-private directory,
 * from paths, from resource ids or from Drawables. The file and path variants append a CipherUtil
 * suffix when the name lacks it, so callers may pass names with or without it. Methods without a
 * Context bind requests to the VApp application context, so the requests follow the application's
 * lifetime rather than a screen's.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.app.VApp;

public class ImageLoader {

    /**
     * 缓存目录中的图片
     */
    public static void displayCachedImage(Context context, ImageView mIvIcon, String imageName) {
        // The path is the private directory named by CipherUtil, then a CipherUtil separator, then
        // imageName. Mode 0 is Context.MODE_PRIVATE.
        String filePath = context.getDir(CipherUtil.encrypt(""), 0).getAbsolutePath() + CipherUtil.encrypt("") + imageName;

        if (!imageName.endsWith(CipherUtil.encrypt(""))) {
            filePath += CipherUtil.encrypt("");
        }

        com.bumptech.glide.Glide.with(context).load(filePath).into(mIvIcon);
    }

    /**
     * Glide Cache
     */
    public static void displayCachedImageSkipMemory(Context context, ImageView mIvIcon, String imageName) {
        String filePath = context.getDir(CipherUtil.encrypt(""), 0).getAbsolutePath() + CipherUtil.encrypt("") + imageName;

        if (!imageName.endsWith(CipherUtil.encrypt(""))) {
            filePath += CipherUtil.encrypt("");
        }

        // skipMemoryCache bypasses Glide's in-memory cache, so a file rewritten at the same path
        // is not served from memory. Glide's disk cache still applies.
        com.bumptech.glide.Glide.with(context).asDrawable().skipMemoryCache(true).load(filePath).into(mIvIcon);
    }

    /**
     * 加载图片
     */
    public static void displayImage(ImageView mIvIcon, String mPath) {
        String assetsPath = mPath;
        if (!mPath.endsWith(CipherUtil.encrypt(""))) {
            assetsPath += CipherUtil.encrypt("");
        }

        com.bumptech.glide.Glide.with(VApp.Companion.getAppContext()).load(assetsPath).into(mIvIcon);
    }

    /**
     * 直接使用完整路径加载图片
     *
     * @param ivIcon
     * @param path   完整路径
     */
    public static void displayImageDirect(ImageView ivIcon, String path) {
        com.bumptech.glide.Glide.with(VApp.Companion.getAppContext()).load(path).into(ivIcon);
    }

    /**
     * 加载本地资源
     */
    public static void displayResource(ImageView imageView, int resId) {
        // Boxing to Integer selects Glide's resource-id load overload.
        com.bumptech.glide.Glide.with(VApp.Companion.getAppContext())
                .load(Integer.valueOf(resId))
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 加载Drawable
     */
    public static void displayDrawable(ImageView imageView, Drawable drawable) {
        com.bumptech.glide.Glide.with(VApp.Companion.getAppContext())
                .load(drawable)
                .skipMemoryCache(true)
                .into(imageView);
    }

}
