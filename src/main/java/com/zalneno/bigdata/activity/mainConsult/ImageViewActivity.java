/*
 * Shows one image from a URL on a bare screen with no action bar, and closes on any tap on the
 * image. Glide loads the image once in `initMember`; the handler, the callback and the right
 * button do nothing.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

/**
 * Shows one image full screen: the address comes in the extra "img_url" (ConsultDetailHolder
 * passes a consult message's picture). A tap closes it.
 */
public class ImageViewActivity extends BaseActivity {

    private ImageView ivImage;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_image_view);
        hideActionBar();
        ivImage = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    public void initMember() {
        String url = getIntent().getStringExtra("img_url");
        // The default background is shown both while the image loads and if loading fails.
        // `fitCenter` scales the whole image to fit the view without cropping it.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .dontAnimate()
                .fitCenter()
                .into(ivImage);
    }

    @Override
    public void addListener() {
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
