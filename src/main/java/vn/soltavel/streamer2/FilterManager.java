/*
 * Holds the shared beauty filter settings and builds the filter program for the camera renderer,
 * falling back to a plain external-texture program when the filter cannot be built. Build failures
 * and slow filter draws go to a listener that is held weakly, so the caller must keep its own
 * reference.
 */
package vn.soltavel.streamer2;

import android.content.Context;

import java.lang.ref.WeakReference;

import vn.soltavel.streamer2.gles.Texture2dProgram;
import vn.soltavel.streamer2.internal.impl.BeautyFilter2;

public enum FilterManager {
    I;

    private float toneLevel = 0.4f;
    private float beautyLevel = 0.9f;
    private float brightLevel = 0.5f;

    private WeakReference<Listener> listener = new WeakReference<>(null);

    private Context context;

    public Texture2dProgram createProgram() {
        // Any exception while building the filter is caught; the listener is told and the caller
        // still gets a working program, so rendering carries on unfiltered.
        try {
            return new BeautyFilter2();
        } catch (Exception ex) {
            Listener listener = this.listener.get();
            if (listener != null) {
                listener.onCreateError();
            }
            return Texture2dProgram.of(Texture2dProgram.ProgramType.TEXTURE_EXT);
        }
    }

    public Context getContext() {
        return context;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getBrightLevel() {
        return brightLevel;
    }

    public float getToneLevel() {
        return toneLevel;
    }

    public void init(Context context) {
        // Keeps the application context rather than the given one, so this singleton does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public void onFilterTime(long time) {
        // Only draw times above 25 ms are reported.
        if (time > 25) {
            Listener listener = this.listener.get();
            if (listener != null) {
                listener.onSlow(time);
            }
        }
    }

    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setBrightLevel(float brightLevel) {
        this.brightLevel = brightLevel;
    }

    public void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setToneLevel(float toneLevel) {
        this.toneLevel = toneLevel;
    }

    public interface Listener {
        void onCreateError();
        void onSlow(long timeMillis);
    }
}
