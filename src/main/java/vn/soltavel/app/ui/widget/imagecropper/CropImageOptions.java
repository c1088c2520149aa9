package vn.soltavel.app.ui.widget.imagecropper;

import android.content.res.Resources;

/**
 * Size limits of the crop window (view pixels) and of the cropped result (image pixels).
 */
public class CropImageOptions {
    public int minCropWindowWidth;
    public int minCropWindowHeight;
    public int minCropResultWidth;
    public int minCropResultHeight;
    public int maxCropResultWidth;
    public int maxCropResultHeight;

    /**
     * A 42 dp minimum window, a 40 px minimum result and no practical maximum.
     */
    public CropImageOptions() {
        int minWindow = (int) (42 * Resources.getSystem().getDisplayMetrics().density);
        minCropWindowWidth = minWindow;
        minCropWindowHeight = minWindow;
        minCropResultWidth = 40;
        minCropResultHeight = 40;
        maxCropResultWidth = 99999;
        maxCropResultHeight = 99999;
    }
}
