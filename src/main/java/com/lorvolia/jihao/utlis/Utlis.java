/*
 * Static helpers used across the app: reading a server response's error field, comparing a load
 * type with BaseFragment's constants, converting between dp/sp and pixels, formatting timestamps
 * and durations, opening the dialer, writing a bitmap to external storage, drawing a drawable into
 * a bitmap, squaring a view once it is measured, and reading the version name and status bar
 * height. The methods keep no state and do not call each other, so each can be used on its own.
 */
package com.lorvolia.jihao.utlis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utlis {

    //判断 成功
    public static boolean isSuccess(ResponseBody body) {

        // A null body, or an error field that is null or empty, counts as failure. Only an error
        // field equal to exactly "0" counts as success, so "00" or " 0" fail too.
        if (body == null) return false;
        if (TextUtils.isEmpty(body.getError())) return false;

        return body.getError().equals("0");
    }


    //刷新加载方式
    public static boolean isNewLoad(int type) {
        return type == BaseFragment.NEW_LOAD;
    }

    public static boolean isRefresh(int type) {
        return type == BaseFragment.REFRESH;
    }

    public static boolean isLoadMore(int type) {
        return type == BaseFragment.LOAD_MORE;
    }

    public static boolean notHasMore(String hasMore) {

        // A null or empty value means there are no more pages, the same as "0". Any other string,
        // such as "1", means more data is available.
        if (TextUtils.isEmpty(hasMore)) return true;

        return hasMore.equals("0");
    }


    /**
     * 按 dp 单位换算为像素值
     */
    public static int px2dp(Context context, float dpValue) {
        // Converts a dp value to pixels through TypedValue.applyDimension and drops the fraction.
        // At density 2.75, 10 dp gives 27.5 and this returns 27, while dp2px rounds the same input
        // to 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 按 sp 单位换算为像素值
     */
    public static int px2sp(Context context, float spValue) {
        // Works like px2dp but in sp units, so the user's font scale is included. The fraction is
        // dropped, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity is density times the user's font scale, so the result grows with the
        // system text size setting.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static String temp2timePhp(long phpTime) {
        // The input is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects. Formatting uses the device's default time zone; temp2timeJava below is the same
        // but takes milliseconds.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdr.format(new Date(phpTime * 1000));
    }

    public static String temp2timeJava(long javaTime) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdr.format(new Date(javaTime));
    }

    public static String betweenTime(long between_milliseconds) {
        Integer ONE_SECOND = 1000;
        Integer ONE_MINUTE = 60 * ONE_SECOND;
        Integer ONE_HOUR = 60 * ONE_MINUTE;
        Integer ONE_DAY = 24 * ONE_HOUR;

        // Each unit is what remains after the larger units are taken out. 90061001 ms gives 1 day,
        // 1 hour, 1 minute, 1 second and 1 ms, formatted as 1天1小时1分1秒1毫秒.
        Long day = between_milliseconds / ONE_DAY;
        Long hour = (between_milliseconds - day * ONE_DAY) / ONE_HOUR;
        Long minute = (between_milliseconds - day * ONE_DAY - hour * ONE_HOUR) / ONE_MINUTE;
        Long second = (between_milliseconds - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE) / ONE_SECOND;
        Long milliSecond = between_milliseconds - day * ONE_DAY - hour * ONE_HOUR - minute * ONE_MINUTE - second * ONE_SECOND;

        StringBuffer sb = new StringBuffer();
        // Zero parts are skipped, so 60000 gives just 1分, and 0 or a negative input gives an empty
        // string.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }

        return sb.toString();

    }

    /**
     * 打开拨号界面
     *
     * @param context
     * @param phoneNum
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 保存图片至本地
     *
     * @param context 上下文
     * @param bm      位图
     * @return 成功与否
     */
    public static boolean saveImageToGallery(Context context, Bitmap bm) {

        // Images go to a weixin folder at the root of external storage. The millisecond timestamp
        // in the file name keeps saves made at different moments apart.
        File dirs = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "weixin");
        if (!dirs.exists()) {
            dirs.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirs, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is saved as JPEG at quality 60, and the result reports whether compression
            // succeeded. An IOException while opening or writing the file returns false instead.
            boolean compressed = bm.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast makes the new file visible to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return compressed;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Only a fully opaque drawable gets RGB_565, which has no alpha and uses two bytes per
        // pixel. Anything else gets ARGB_8888 so its transparency is kept.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        // The drawable must report a positive intrinsic width and height, since those become the
        // bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // setBounds makes the drawable fill the whole bitmap when drawn, instead of using whatever
        // bounds it had before.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void setViewHeightByWidth(final View v) {
        ViewTreeObserver vto = v.getViewTreeObserver();
        // The width is only known after measurement, so the height is set in a pre-draw callback.
        // The listener removes itself so this runs once, and returning true lets the frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取控件的宽度
                int width = v.getMeasuredWidth();

                //设置控件的高度
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = width;
                v.setLayoutParams(layoutParams);
                v.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Reads versionName from this app's own package info. PackageManager's checked
     * NameNotFoundException is passed on to the caller.
     */
    public static String getVersionName(Context context) throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是应用的包名，0表示不需要额外的标志
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionName;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If no such id is found, the
        // method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
