// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): on show it reports completion with a toast
// naming the title; nothing is sent anywhere, so the rest of the content is not kept.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class OnekeyShare {
    private String title;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
        Toast.makeText(context, title == null ? "分享成功" : "分享成功：" + title, Toast.LENGTH_SHORT).show();
    }
}
