/*
 * Static view helpers: one sets a resource icon with explicit bounds on a chosen side of a
 * TextView, the Glide helpers load a URL or resource into an ImageView with rounded-corner or
 * circular transforms and a placeholder, one checks whether a service is running, and one
 * debounces clicks. Most helpers work through MyApplication.context; only loadCircle and
 * isServiceRunning use a passed context. The click check keeps its state in a static field shared
 * by every caller.
 */
package com.example.yunhe.utils.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.yunhe.MyApplication;
import com.example.yunhe.utils.RoundedCornersTransformation;
import com.example.yunhe.utils.ToastUtils;

import java.util.ArrayList;

public class DrawableUtil {

    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Time in milliseconds of the last isFastClick call, starting at 0 and shared by every caller,
     * so a tap on one button can make a tap on another count as fast.
     */
    private static long lastClickTime;

    /**
     * 设置图标
     *
     * @param drawableInt 图标资源
     * @param right       右边界
     * @param bottom      下边界
     * @param textView    控件
     * @param location    位置
     */
    public static void toDrable(int drawableInt, int left, int top, int right, int bottom, TextView textView, int location) {
        // Resolved through the application context, so the icon follows application resources and
        // theme, not the TextView's own context.
        Drawable drawable = ContextCompat.getDrawable(MyApplication.context, drawableInt);
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so without this
            // the icon has no size. Left 10, top 0, right 40, bottom 40 gives a 30 by 40 icon.
            drawable.setBounds(left, top, right, bottom);//设置图片大小
        }
        // Both -1 and 0 put the icon on the left; 1 is top, 2 right and 3 bottom. Each branch
        // passes null for the other three sides, clearing any icons already there.
        if (location == -1) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            switch (location) {
                case 0:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case 2:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;

                default:
                    // Any other location only shows this toast and leaves the TextView's icons as
                    // they were.
                    ToastUtils.showToast(MyApplication.context, "调用失败请稍后重试");
                    break;
            }
        }
    }

    /**
     * img圆角
     *
     * @param radius
     * @param url
     * @param imageView
     * @param defaultImg
     */
    public static void toRidius(int radius, String url, ImageView imageView, int defaultImg) {

        //圆角效果 RoundedCornersTransformation.CornerType.ALL
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL);
        //链接图片转换
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), roundedCorners);
        //使用 glide 下载
        Glide.with(MyApplication.context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi)
                        .dontAnimate()
                        .skipMemoryCache(true) //跳过内存缓存
                        .placeholder(defaultImg)//占位
                        .error(defaultImg))//加载失败
                .into(imageView);
    }

    /**
     * img 圆角（截图）（使用） ==============================================================》
     *
     * @param radius
     * @param url
     * @param imageView
     * @param defaultImg
     */
    public static void toRidiusCrop(int radius, String url, ImageView imageView, int defaultImg) {

        //圆角效果 RoundedCornersTransformation.CornerType.ALL
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL);
        //链接图片转换
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), roundedCorners);
        //使用 glide 下载
        Glide.with(MyApplication.context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi)
                        .dontAnimate()
                        .skipMemoryCache(true) //跳过内存缓存
                        .placeholder(defaultImg)//占位
                        .error(defaultImg))//加载失败
                .into(imageView);
    }


    /**
     * img圆角（使用） ==============================================================》
     *
     * @param radius
     * @param drawableInt
     * @param imageView
     * @param defaultImg
     */
    public static void toRidius(int radius, int drawableInt, ImageView imageView, int defaultImg) {

        //圆角效果 RoundedCornersTransformation.CornerType.ALL
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL);
        //链接图片转换
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), roundedCorners);
        //使用 glide 下载
        Glide.with(MyApplication.context)
                .load(drawableInt)
                .apply(RequestOptions.bitmapTransform(multi)
                        .dontAnimate()
                        .skipMemoryCache(true) //跳过内存缓存
                        .placeholder(defaultImg)//占位
                        .error(defaultImg))//加载失败
                .into(imageView);
    }


    /**
     * 圆形
     *
     * @param url
     * @param imageView
     * @param defaultImg
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int defaultImg) {
        // Bound to the caller's context, so Glide can pause or clear the request with that
        // screen's lifecycle; DiskCacheStrategy.ALL stores both the downloaded data and the
        // circle-cropped result, so a later load of the same URL at the same size can skip the
        // crop.
        GlideApp.with(context)
                .load(url)
                .placeholder(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .dontAnimate()
                .into(imageView);
    }


    /**
     * 圆形（白色边框）
     *
     * @param url
     * @param imageView
     * @param defaultImg
     */
    public static void loadCircleWrite(String url, ImageView imageView, int defaultImg) {
        // The border transform gets 1 and white (#ffffff); the request is bound to the application
        // context, so it is not cancelled when a screen closes.
        GlideApp.with(MyApplication.context)
                .asBitmap()
                .placeholder(defaultImg)//占位
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(MyApplication.context, 1, Color.parseColor("#ffffff")))
                .into(imageView);
    }

    /**
     * 圆形，自定义Img边框颜色
     *
     * @param url
     * @param imageView
     * @param defaultImg
     */
    public static void loadCircleMore(String url, ImageView imageView, String color, int defaultImg) {
        // Same pipeline as loadCircleWrite but passes 2 and the caller's color; Color.parseColor
        // accepts forms like #RRGGBB, #AARRGGBB or a named color and throws otherwise, before the
        // request is started.
        GlideApp.with(MyApplication.context)
                .asBitmap()
                .placeholder(defaultImg)//占位
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(MyApplication.context, 2, Color.parseColor(color)))
                .into(imageView);
    }

    /**
     * 圆形（黄色边框）
     *
     * @param url
     * @param imageView
     * @param defaultImg
     */
    public static void loadCircleYellow(String url, ImageView imageView, int defaultImg) {
        // Same pipeline as loadCircleWrite; only the border color differs, #FEF470 with 1.
        GlideApp.with(MyApplication.context)
                .asBitmap()
                .placeholder(defaultImg)//占位
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(MyApplication.context, 1, Color.parseColor("#FEF470")))
                .into(imageView);
    }

    /**
     * @param context
     * @param classname 服务的完整类名
     * @return
     */
    public static boolean isServiceRunning(Context context, String classname) {
        // A null or empty name returns false without querying the system.
        if (TextUtils.isEmpty(classname)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices(30) returns at most 30 entries, so a matching service past that limit
        // is reported as not running.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) manager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            // Exact, case-sensitive match against each entry's full class name, so callers must
            // pass the fully qualified name.
            if (runningService.get(i).service.getClassName().toString()
                    .equals(classname)) {
                return true;
            }

        }
        return false;
    }

    /**
     * 防止多次点击：两次点击间隔小于 MIN_DELAY_TIME 时返回 true
     *
     * @return
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        // Example: with lastClickTime 5000, a call at 5600 gives 600 < 1000, so true; a call at
        // 6700 gives 1100, so false. The first call compares against 0 and returns false, and a
        // clock set backwards makes the difference negative, which also counts as fast.
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }
        // Updated on every call, fast or not, so taps repeated every 600 ms keep returning true
        // after the first, since each one restarts the window.
        lastClickTime = currentTime;
        return isFastClick;
    }

}
