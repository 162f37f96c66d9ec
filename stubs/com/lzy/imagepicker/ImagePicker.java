// Stand-in for the ImagePicker library (not served by any registry here): the picker's settings, shared
// by the app's screens and the picker's own activities (ui.ImageGridActivity, ui.ImagePreviewDelActivity).
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** Result code of ImageGridActivity when images were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result code of ImagePreviewDelActivity when the user leaves it. */
    public static final int RESULT_CODE_BACK = 1005;

    /** ArrayList&lt;ImageItem&gt; of the chosen images (ImageGridActivity's result). */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** ArrayList&lt;ImageItem&gt; handed to and returned by ImagePreviewDelActivity. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** Index of the image ImagePreviewDelActivity shows first. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** Cropping applies to single choice only, as the settings' callers note. */
    public boolean isCrop() {
        // This folds multi mode into the result. The library's isCrop returns the crop setting
        // alone, and its picker checks multi mode separately.
        return crop && !multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Only the rectangle exists, so the crop is always a rectangle. */
    public void setStyle(CropImageView.Style style) {
    }

    /** The crop is always saved as the rectangle it covers. */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
