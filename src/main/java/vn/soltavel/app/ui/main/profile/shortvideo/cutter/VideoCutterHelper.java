/*
 * Reads a local video with MediaMetadataRetriever to produce timeline thumbnails, and copies a
 * time range of it into a new MP4 without re-encoding. asyncGetPreviewFrames has to run first,
 * because loadSource records the source path and the microsecond duration that exportCutVideo
 * uses, and the same retriever later supplies the rotation for the cut. Both public Single methods
 * defer their work until subscription, so the caller chooses the thread. genVideoUsingMuxer copies
 * samples from MediaExtractor to MediaMuxer between a sync frame near the start and the end time,
 * then asks the media scanner to index the result.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Single;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.utils.BitmapUtils;

public class VideoCutterHelper {
    private static final String outputDirectory = Environment.getExternalStorageDirectory().getPath() + "/ALive/";

    /**
     * One retriever for the helper's lifetime: loadSource sets its source, and genVideoUsingMuxer
     * reads the rotation from it.
     */
    private final MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    private String sourcePath;
    /**
     * In microseconds: loadSource multiplies the millisecond metadata value by 1000. It stays 0
     * until loadSource runs.
     */
    private long videoDuration;
    private int thumbnailSize = LiveApplication.getInstance().getBaseContext().getResources()
            .getDimensionPixelSize(R.dimen.video_cutter_image_size);

    /**
     * Configured seconds converted to microseconds, e.g. 60 becomes 60,000,000.
     */
    private final long maxDurationUs = ApplicationConfigs.getConfigs().getShortVideoConfiguration().getUploadFileMaxDuration() * 1000 * 1000;

    /**
     * Example: a 1080 px screen, a 16 px margin and a 12 px seek bar give 28 px of padding per
     * side, leaving 1024 px, so 64 px frames give 16 thumbnails. Integer division drops a partial
     * frame.
     */
    private int calculateFrameCount() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        Resources resources = LiveApplication.getInstance().getResources();
        int frameSize = resources.getDimensionPixelSize(R.dimen.video_cutter_image_size);
        int layoutPadding = resources.getDimensionPixelSize(R.dimen.video_cutter_layout_margin) +
                resources.getDimensionPixelSize(R.dimen.video_cutter_seek_bar_width);
        return (screenWidth - (2 * layoutPadding)) / frameSize;
    }

    private String exportCutVideo(float startPosition, float endPosition) throws IOException {
        // Fractions are scaled by the duration: 0.25 and 0.75 of a 40,000,000 µs video give
        // 10,000,000 and 30,000,000 µs.
        double start = startPosition * videoDuration;
        double end = endPosition * videoDuration;
        String outputFile = buildOutputFileName();
        // Both audio and video tracks are copied; an empty return string is how failure reaches
        // the presenter, which then shows a generic error.
        boolean success = genVideoUsingMuxer(sourcePath, outputFile, (long) start, (long) end, true, true);
        if (success) {
            return outputFile;
        }
        return "";
    }

    private PreviewInfo generatePreviewInfo(String url) {
        loadSource(url);
        PreviewInfo previewInfo = new PreviewInfo();
        int keyFrameCount = calculateFrameCount();
        previewInfo.setVisiblePreviewFrames(keyFrameCount);

        // Thumbnail spacing is chosen so the visible count spans at most the maximum clip length.
        // For a 120 s video, a 60 s maximum and 16 visible frames, the step is 3,750,000 µs and
        // the loop below runs over the whole video, giving 32 thumbnails, twice the visible count.
        long playDuration = Math.min(maxDurationUs, videoDuration);

        // ceil rounds the step up, so a clip shorter in microseconds than the frame count still
        // advances by at least 1.
        long frameDuration = (long) Math.ceil((int) playDuration * 1.0f / keyFrameCount);

        List<Bitmap> bitmapList = new ArrayList<>();
        if (new File(sourcePath).exists()) {
            long currentDuration = 0L;
            while (currentDuration < videoDuration) {
                // OPTION_CLOSEST_SYNC returns the nearest key frame, so neighbouring thumbnails
                // can show the same picture; frames that fail to decode are skipped, while the
                // time still advances.
                Bitmap bitmap = metadataRetriever.getFrameAtTime(currentDuration, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                    Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, thumbnailSize, thumbnailSize);
                    bitmapList.add(scaledBitmap);
                    bitmap.recycle();
                }
                currentDuration = currentDuration + frameDuration;
            }
        }
        previewInfo.setPreviewFrames(bitmapList);

        return previewInfo;
    }

    private String buildOutputFileName() {
        String fileName = "cut_video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date()) + ".mp4";
        return outputDirectory + fileName;
    }

    /**
     * Creates missing parent directories and an empty target file and returns false if either step
     * fails; an already existing file is accepted as it is.
     */
    private boolean prepareOutputFile(String outputFile) {
        File targetFile = new File(outputFile);
        File fileContainer = targetFile.getParentFile();
        if (!fileContainer.exists()) {
            if (!fileContainer.mkdirs()) {
                return false;
            }
        }
        if (!targetFile.exists()) {
            try {
                boolean success = targetFile.createNewFile();
                if (!success) {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private boolean fileExists(String inputFile) {
        File file = new File(inputFile);
        return file.exists();
    }

    public Single<String> asyncGenVideo(float startPosition, float endPosition) {
        // defer runs the export only at subscription, on whatever scheduler the caller chose, and
        // an exception thrown there reaches the subscriber as an error.
        return Single.defer(() -> exportCutVideoSource(startPosition, endPosition));
    }

    private Single exportCutVideoSource(float startPosition, float endPosition) throws Exception {
        String resultPath = exportCutVideo(startPosition, endPosition);
        return Single.just(resultPath);
    }

    public Single<PreviewInfo> asyncGetPreviewFrames(String url) {
        // Same deferral as asyncGenVideo, so the retriever work runs on the subscribing scheduler.
        return Single.defer(() -> previewFramesSource(url));
    }

    private Single previewFramesSource(String url) throws Exception {
        PreviewInfo previewInfo = generatePreviewInfo(url);
        return Single.just(previewInfo);
    }

    private void loadSource(String url) {
        this.sourcePath = url;
        // A file without duration metadata makes parseLong throw, and that failure reaches the
        // subscriber's onError.
        this.metadataRetriever.setDataSource(url);
        String duration = this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        this.videoDuration = Long.parseLong(duration) * 1000;
    }

    public boolean genVideoUsingMuxer(String inputFile, String outputFile, long startUs, long endUs,
                                      boolean isAudio, boolean isVideo) throws IOException {
        if (!fileExists(inputFile)) {
            return false;
        }

        if (!prepareOutputFile(outputFile)) {
            return false;
        }

        // Set up MediaExtractor to read from the source.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
        extractor.setDataSource(inputFile);
        int trackCount = extractor.getTrackCount();
        // Set up MediaMuxer for the destination.
        muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Set up the tracks.
        HashMap<Integer, Integer> indexMap = new HashMap<Integer, Integer>(trackCount);
        // Buffer size is the largest KEY_MAX_INPUT_SIZE among the selected tracks, or 1024 bytes
        // when none of them declares one.
        int maxInputSize = -1;
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            boolean selectCurrentTrack = false;
            if (mime.startsWith("audio/") && isAudio) {
                selectCurrentTrack = true;
            } else if (mime.startsWith("video/") && isVideo) {
                selectCurrentTrack = true;
            }
            if (selectCurrentTrack) {
                extractor.selectTrack(i);
                int dstIndex = muxer.addTrack(format);
                // Maps extractor track index to muxer track index, so each sample is written to
                // the matching output track.
                indexMap.put(i, dstIndex);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    int newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    maxInputSize = newSize > maxInputSize ? newSize : maxInputSize;
                }
            }
        }
        if (maxInputSize < 0) {
            maxInputSize = 1024;
        }

        // Rotation is read from the file loaded in loadSource, not from inputFile, and is written
        // as the output's orientation hint so players rotate the copied frames the same way.
        String metaString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (metaString != null) {
            int rotation = Integer.parseInt(metaString);
            if (rotation >= 0) {
                // MediaMuxer accepts the orientation hint only before start, so this has to stay
                // above muxer.start().
                muxer.setOrientationHint(rotation);
            }
        }

        // Copy the samples from MediaExtractor to MediaMuxer.
        boolean sawEOS = false;
        if (startUs > 0) {
            // Copying begins at a sync frame because frames cannot be copied mid-group without
            // re-encoding, so the clip can start slightly away from startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
        ByteBuffer buffer = ByteBuffer.allocate(maxInputSize);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            muxer.start();
            while (!sawEOS) {
                bufferInfo.offset = 0;
                // A negative size means the extractor has no more samples.
                bufferInfo.size = extractor.readSampleData(buffer, 0);
                if (bufferInfo.size < 0) {
                    sawEOS = true;
                    bufferInfo.size = 0;
                } else {
                    bufferInfo.presentationTimeUs = extractor.getSampleTime();
                    // The first sample of any track past endUs ends the copy; an endUs of 0 means
                    // no end limit.
                    if (endUs > 0 && bufferInfo.presentationTimeUs > endUs) {
                        sawEOS = true;
                    } else {
                        bufferInfo.flags = extractor.getSampleFlags();
                        int trackIndex = extractor.getSampleTrackIndex();
                        // Sample timestamps are copied unchanged and are not shifted by startUs.
                        muxer.writeSampleData(indexMap.get(trackIndex), buffer,
                                bufferInfo);
                        extractor.advance();
                    }
                }
            }
            muxer.stop();

        } catch (IllegalStateException e) {
            // An IllegalStateException from the extractor or muxer becomes false, while an
            // IOException propagates to the caller.
            return false;
        } finally {
            // Runs on success and on failure, freeing the muxer and extractor in both cases.
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
        // Broadcasting the new file's URI lets the media scanner index it so gallery apps can see
        // it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(outputFile));
        intent.setData(uri);
        LiveApplication.getInstance().sendBroadcast(intent);
        return true;
    }

    public long getVideoDuration() {
        return videoDuration;
    }
}
