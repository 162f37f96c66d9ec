package com.zalneno.bigdata.loader;

import com.zalneno.bigdata.base.BaseApplication;

/**
 * 图片选择器的图片加载器: the public name of BaseApplication.GlideImageLoader (Glide, from the
 * local file), which does the work.
 */
public class GlideImageLoader extends BaseApplication.GlideImageLoader {
}
