/*
 * Glide module that makes App.defaultRequestOptiuons the default options for every request Glide
 * builds.
 */
package com.lorvolia.jihao.loader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.lorvolia.App;

public class GlideConfiguration extends AppGlideModule{
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(App.defaultRequestOptiuons);
    }
}
