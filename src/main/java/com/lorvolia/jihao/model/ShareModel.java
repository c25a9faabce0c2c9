/*
 * Opens the one-key share panel with a title and text, with SSO turned off for authorization. The
 * overloads differ only in how the image is passed, as a URL string or as Bitmap data, and in
 * whether a link URL is attached.
 */
package com.lorvolia.jihao.model;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareModel {

    public static void showShare(Context context,String title,String text,String image){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        // The image goes in as a URL string here, while the Bitmap overloads pass raw image data
        // instead.
        oks.setImageUrl(image);
        oks.show(context);
    }

    public static void showShare(Context context,String title,String text,Bitmap image){
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        oks.setImageData(image);
        oks.show(context);
    }


    public static void showShare(Context context,String title,String text,String url,String shareimage){
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        oks.setImageUrl(shareimage);
        // Attaches a link to the shared item; the first two overloads attach none.
        oks.setUrl(url);
        oks.show(context);
    }

    /**
     * Same as the link overload above, but with Bitmap image data.
     */
    public static void showShareUrl(Context context,String title,String text,String url,Bitmap shareimage){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        oks.setImageData(shareimage);
        oks.setUrl(url);
        oks.show(context);
    }

}
