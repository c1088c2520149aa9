/*
 * Callbacks through which the video cutting work reports keyframe previews, cut start, an oversize
 * result, completion with an output path, or failure.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

public interface VideoCutterView {
    void onGenKeyFrameCompleted(PreviewInfo previewInfo);

    void onStartCut();
    void notifyTooLargeSize(long currentSize, long maxAllowSize);

    void onCutCompleted(String outputPath);

    void onCutError();
    void onCutError(String message);
}
