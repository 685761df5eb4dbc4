/*
 * Base for textured GL shapes. It holds model, view and projection matrices and builds one
 * program: the vertex shader multiplies each position by uMVPMatrix, and the fragment shader
 * samples one texture. A subclass's build fills its buffers with toBuffer, then calls buildProgram
 * and loadTexture; its draw calls computeMVPMatrix and then drawTriangles. buildProgram must run
 * before drawTriangles, because drawTriangles binds to the handles it looks up.
 */
package syranix.a3dcubelivewallpaper.opengl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * What the textured GL objects share: their model, view and projection matrices, one shader
 * program that draws textured triangles, and textures made from image files.
 */
public abstract class PureGLObject {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}\n";

    /**
     * All three start as identity, so an object drawn before any setter call uses its positions
     * directly as clip coordinates.
     */
    protected final float[] projectionMatrix = new float[16];
    protected final float[] viewMatrix = new float[16];
    protected final float[] modelMatrix = new float[16];
    protected int program;
    private int positionHandle;
    private int texCoordHandle;
    private int mvpMatrixHandle;
    private int textureHandle;

    public PureGLObject() {
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(modelMatrix, 0);
    }

    /**
     * The fresh array is scratch space; every shown subclass fills all sixteen entries with
     * computeMVPMatrix before drawing.
     */
    public void draw() {
        draw(new float[16]);
    }

    public abstract void draw(float[] mvpMatrix);

    public abstract void build();

    public void setProjectionMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, projectionMatrix, 0, 16);
    }

    public void setViewMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, viewMatrix, 0, 16);
    }

    public void setModelMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, modelMatrix, 0, 16);
    }

    /**
     * Writes projection * view * model into mvpMatrix.
     */
    protected void computeMVPMatrix(float[] mvpMatrix) {
        // Multiplying view by model first and then putting projection on the left moves each
        // vertex by the model matrix first. multiplyMM must not write into one of its own inputs,
        // so the intermediate gets its own array.
        float[] viewModel = new float[16];
        Matrix.multiplyMM(viewModel, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModel, 0);
    }

    protected static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    protected void buildProgram() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // Handles are looked up by the variable names in the two shader strings, so renaming a
        // variable in a shader needs the same change here.
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
    }

    /**
     * A texture of the image file at path; a file that does not decode gives an empty texture.
     */
    protected static int loadTexture(String path) {
        // Linear filtering without mipmaps and clamping at the edges are the settings under which
        // OpenGL ES 2.0 accepts images whose sides are not powers of two.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // With a null path or an undecodable file, no image is uploaded and the texture stays
        // empty. The bitmap is recycled once GL holds its own copy.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }
        return textures[0];
    }

    protected static FloatBuffer toBuffer(float[] data) {
        // Four bytes per float in native order, since GL reads a direct buffer as it is;
        // position(0) rewinds after put so GL starts at the first float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    /**
     * Draws count vertices from first as triangles, with positions (xyz) and texture
     * coordinates (uv), in the given texture.
     */
    protected void drawTriangles(FloatBuffer positions, FloatBuffer texCoords, int texture, int first, int count, float[] mvpMatrix) {
        // Strides of 12 and 8 bytes are three and two floats, matching tightly packed xyz and uv
        // arrays. uTexture is set to 0 to read unit 0, where the texture is bound. first and count
        // are vertex indexes, so ColoredCube's face 2 is first 12 and count 6.
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, positions);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, first, count);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }
}
