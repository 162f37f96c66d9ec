/*
 * Banner image loader that creates SimpleDraweeView items, so setImageURI on them loads through
 * Fresco; the constructor's type picks how each path is read.
 */
package com.zalneno.bigdata.toolkit;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    private int type;

    public GlideImageLoader(int type) {
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 用fresco加载图片，type为0时path是图片地址，为1时path是资源id
        if (type == 0) {
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);
        } else if (type == 1) {
            Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + path);
            imageView.setImageURI(uri);
        }

    }

    @Override
    public ImageView createImageView(Context context) {
        // 用fresco加载图片
        return new SimpleDraweeView(context);
    }
}
