// Stand-in for the ImagePicker library (not served by any registry here): how the picker's screens draw
// an image file into an ImageView; the app supplies the implementation.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
