/*
 * Builds and runs a GL program that draws a texture as a triangle strip, either a plain 2D texture
 * or an external one. ProgramType picks both the fragment shader (through of()) and the bind
 * target that createTextureObject() and draw() use. The constructor compiles the program and looks
 * up its attribute and uniform locations once. draw() then binds the program and texture to unit
 * 0, sets both matrices and both vertex arrays, calls the onDraw() hook for subclass uniforms,
 * draws, and unbinds. Construction, draw and release need a current GL context.
 */
package vn.soltavel.streamer2.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a texture, either a plain 2D texture or an external one (camera and
 * decoder output). Subclasses give their own fragment shader and set its extra uniforms in
 * onDraw().
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT
    }

    /**
     * Texture coordinates pass through uTexMatrix before use, so a transform such as a
     * SurfaceTexture's can flip or crop them; only xy of the product reaches the fragment shader.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * The extension directive lets the shader declare a samplerExternalOES, which external
     * textures need instead of sampler2D.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * Protected so that subclasses can look up their own uniform locations in the same program.
     */
    protected final int mProgramHandle;
    /**
     * Both createTextureObject() and draw() bind to this target, so textures they handle must
     * match the shader's sampler type.
     */
    private final int mTextureTarget;
    private final int muMVPMatrixLoc;
    private final int muTexMatrixLoc;
    private final int maPositionLoc;
    private final int maTextureCoordLoc;

    protected int mTexWidth;
    protected int mTexHeight;

    /**
     * Chooses the built-in fragment shader that matches the type; subclasses pass their own shader
     * through the protected constructor instead.
     */
    public static Texture2dProgram of(ProgramType programType) {
        return new Texture2dProgram(programType, programType == ProgramType.TEXTURE_2D
                ? FRAGMENT_SHADER_2D : FRAGMENT_SHADER_EXT);
    }

    /**
     * Needs a current GL context. Throws if the program does not build.
     */
    protected Texture2dProgram(ProgramType programType, String fragmentShader) {
        mTextureTarget = programType == ProgramType.TEXTURE_2D
                ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        mProgramHandle = GlUtil.createProgram(VERTEX_SHADER, fragmentShader);
        // A handle of 0 is never a valid GL program name, so it marks a failed build.
        if (mProgramHandle == 0) {
            throw new RuntimeException("Unable to create program");
        }
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        muMVPMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
    }

    /**
     * The size, in pixels, of the frames this program draws; filters sample neighbours with it.
     */
    public void setTexSize(int width, int height) {
        mTexWidth = width;
        mTexHeight = height;
    }

    /**
     * The handle is deleted here, so draw() must not be called on this object afterwards.
     */
    void release() {
        GLES20.glDeleteProgram(mProgramHandle);
    }

    /**
     * Makes one texture name, binds it to the program's target and sets linear filtering with edge
     * clamping, which external textures require. The texture is still bound on return.
     */
    int createTextureObject() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlUtil.checkGlError("glGenTextures");
        int texId = textures[0];
        GLES20.glBindTexture(mTextureTarget, texId);
        GLES20.glTexParameterf(mTextureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(mTextureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(mTextureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(mTextureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");
        return texId;
    }

    /**
     * Called while drawing, with the program in use and the texture bound to unit 0.
     */
    protected void onDraw() {
    }

    /**
     * The strides are in bytes, and texture coordinates are always read as two floats per vertex.
     * vertexCount vertices form the strip, for example 4 for a full-frame quad.
     */
    void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int vertexCount, int coordsPerVertex,
              int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId,
              int texStride) {
        GLES20.glUseProgram(mProgramHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTextureTarget, textureId);
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GLES20.glVertexAttribPointer(maPositionLoc, coordsPerVertex, GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, texStride,
                texBuffer);
        // Called only after the program is in use and the texture is bound, so any uniforms a
        // subclass sets apply to this draw.
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        // Everything is disabled and unbound afterwards, so other programs sharing the context
        // start from a neutral state.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(mTextureTarget, 0);
        GLES20.glUseProgram(0);
    }
}
