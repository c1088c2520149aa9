/*
 * Carries the result of preview generation to the activity: scaled thumbnail bitmaps plus how many
 * of them fit across the screen at once.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.graphics.Bitmap;

import java.util.List;

public class PreviewInfo {
    private List<Bitmap> previewFrames;
    /**
     * Count derived from screen width, independent of the list size; the list may hold more
     * thumbnails than this, in which case the timeline holds more than one screen's worth.
     */
    private int visiblePreviewFrames;

    public List<Bitmap> getPreviewFrames() {
        return previewFrames;
    }

    public int getVisiblePreviewFrames() {
        return visiblePreviewFrames;
    }

    public void setPreviewFrames(List<Bitmap> previewFrames) {
        this.previewFrames = previewFrames;
    }

    public void setVisiblePreviewFrames(int visiblePreviewFrames) {
        this.visiblePreviewFrames = visiblePreviewFrames;
    }
}
