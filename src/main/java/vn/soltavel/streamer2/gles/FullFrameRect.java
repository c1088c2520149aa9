package vn.soltavel.streamer2.gles;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with one Texture2dProgram.
 */
public class FullFrameRect {

    public enum ScaleMode {
        /** The frame covers the viewport, keeping its aspect ratio; what overflows is cut off. */
        OUTSIDE
    }

    private static final int COORDS_PER_VERTEX = 2;
    private static final int VERTEX_STRIDE = COORDS_PER_VERTEX * 4;
    private static final int TEX_STRIDE = 2 * 4;
    private static final float[] RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    private static final float[] RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private final FloatBuffer mVertexBuffer = GlUtil.createFloatBuffer(RECTANGLE_COORDS);
    private final FloatBuffer mTexBuffer = GlUtil.createFloatBuffer(RECTANGLE_TEX_COORDS);
    private final float[] mMvpMatrix = new float[16];
    private Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
        Matrix.setIdentityM(mMvpMatrix, 0);
    }

    /**
     * With doEglCleanup the GL program is deleted too; without, it goes with its context.
     */
    public void release(boolean doEglCleanup) {
        if (mProgram != null) {
            if (doEglCleanup) {
                mProgram.release();
            }
            mProgram = null;
        }
    }

    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    /**
     * Scales the rectangle so that a src-sized frame fills a dst-sized viewport the way the mode
     * says. Example, OUTSIDE: a 720x1280 frame in a 480x720 viewport is stretched 1.185 times in
     * height, so a strip at the top and bottom is cut off.
     */
    public void setScale(ScaleMode mode, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        Matrix.setIdentityM(mMvpMatrix, 0);
        if (srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0) {
            return;
        }
        float srcRatio = (float) srcWidth / srcHeight;
        float dstRatio = (float) dstWidth / dstHeight;
        if (srcRatio > dstRatio) {
            Matrix.scaleM(mMvpMatrix, 0, srcRatio / dstRatio, 1f, 1f);
        } else {
            Matrix.scaleM(mMvpMatrix, 0, 1f, dstRatio / srcRatio, 1f);
        }
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        mProgram.draw(mMvpMatrix, mVertexBuffer, RECTANGLE_COORDS.length / COORDS_PER_VERTEX,
                COORDS_PER_VERTEX, VERTEX_STRIDE, texMatrix, mTexBuffer, textureId, TEX_STRIDE);
    }
}
