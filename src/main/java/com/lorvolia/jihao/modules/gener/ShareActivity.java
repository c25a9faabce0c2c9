/*
 * Shows one image whose address arrives in the launching intent, and lets the user either pass
 * that address to the share sheet or download the image into the device gallery. start is the only
 * code here that sets the "photo" extra and init reads it back, so photo stays null if the
 * activity is opened any other way.
 */
package com.lorvolia.jihao.modules.gener;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.utlis.Utlis;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView img;

    String photo;

    /**
     * Puts the image address under the same key that init reads; the two must match.
     */
    public static void start(Context context, String photo) {
        context.startActivity(new Intent(context, ShareActivity.class)
                .putExtra("photo", photo));

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_share;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "推广海报", true);
        photo = getIntent().getStringExtra("photo");
        GlideApp.with(this).load(photo).into(img);
    }

    @OnClick({R.id.share_ll, R.id.save_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_ll:
                // Title and description are sent as empty strings; only the image address is
                // shared.
                ShareModel.showShare(this,"","",photo);
                break;
            case R.id.save_ll:
                // Glide loads the image asynchronously, the drawable is converted to a bitmap and
                // written to the gallery, and the boolean result picks the success or failure
                // message.
                GlideApp.with(this).load(photo).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (Utlis.saveImageToGallery(ShareActivity.this, Utlis.drawableToBitmap(resource))) {
                            showMessage("图片已保存到相册");
                        } else {
                            showMessage("保存失败！");
                        }
                    }
                });

                break;
        }
    }
}
