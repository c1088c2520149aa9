package vn.soltavel.streamer2.internal.impl;

import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import vn.soltavel.streamer2.FilterManager;
import vn.soltavel.streamer2.R;
import vn.soltavel.streamer2.gles.Texture2dProgram;

/**
 * The beauty filter for the camera's external texture: skin smoothing, skin tone and brightness
 * in one pass (raw/beauty_skin_tone). The levels are read from FilterManager at every draw, so
 * slider changes show on the next frame. Building it needs FilterManager.init(Context) first.
 */
public class BeautyFilter2 extends Texture2dProgram {

    private final int muSingleStepOffsetLoc;
    private final int muBeautyLevelLoc;
    private final int muToneLevelLoc;
    private final int muBrightLevelLoc;

    public BeautyFilter2() {
        super(ProgramType.TEXTURE_EXT, readShader(R.raw.beauty_skin_tone));
        muSingleStepOffsetLoc = GLES20.glGetUniformLocation(mProgramHandle, "uSingleStepOffset");
        muBeautyLevelLoc = GLES20.glGetUniformLocation(mProgramHandle, "uBeautyLevel");
        muToneLevelLoc = GLES20.glGetUniformLocation(mProgramHandle, "uToneLevel");
        muBrightLevelLoc = GLES20.glGetUniformLocation(mProgramHandle, "uBrightLevel");
    }

    @Override
    protected void onDraw() {
        // One texel in texture coordinates; before setTexSize the neighbours collapse onto the
        // pixel itself and nothing is smoothed.
        float stepX = mTexWidth > 0 ? 1f / mTexWidth : 0f;
        float stepY = mTexHeight > 0 ? 1f / mTexHeight : 0f;
        GLES20.glUniform2f(muSingleStepOffsetLoc, stepX, stepY);
        GLES20.glUniform1f(muBeautyLevelLoc, FilterManager.I.getBeautyLevel());
        GLES20.glUniform1f(muToneLevelLoc, FilterManager.I.getToneLevel());
        GLES20.glUniform1f(muBrightLevelLoc, FilterManager.I.getBrightLevel());
    }

    private static String readShader(int rawId) {
        Context context = FilterManager.I.getContext();
        if (context == null) {
            throw new IllegalStateException("FilterManager is not initialised");
        }
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("can not read shader " + rawId, e);
        }
    }
}
