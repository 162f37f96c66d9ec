// Stand-in for the ImagePicker library (not served by any registry here): only the crop-frame shape the
// app names; the stand-in crops without a crop view (see ImageGridActivity).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
