/*
 * Draws one full square as two triangles with the background image as its texture, using
 * PureGLObject's shared program. build runs from the constructor, so the shape must be created on
 * a thread with a current GL context.
 */
package syranix.a3dcubelivewallpaper.opengl.background;

import android.content.Context;

import syranix.a3dcubelivewallpaper.opengl.common.PureGLObject;

import java.nio.FloatBuffer;

/**
 * A square from -1 to 1 in x and y, textured with the background image.
 */
public class BackgroundShape extends PureGLObject {
    private static final float[] POSITIONS = {
            -1, -1, 0, 1, -1, 0, 1, 1, 0,
            -1, -1, 0, 1, 1, 0, -1, 1, 0};
    /**
     * v runs downward, so the top row of the image lands at y = 1; the six pairs match the six
     * corners above in order.
     */
    private static final float[] TEX_COORDS = {
            0, 1, 1, 1, 1, 0,
            0, 1, 1, 0, 0, 0};

    private final String path;
    private FloatBuffer positions;
    private FloatBuffer texCoords;
    private int texture;

    public BackgroundShape(Context context, String path) {
        this.path = path;
        build();
    }

    @Override
    public void build() {
        positions = toBuffer(POSITIONS);
        texCoords = toBuffer(TEX_COORDS);
        buildProgram();
        texture = loadTexture(path);
    }

    @Override
    public void draw(float[] mvpMatrix) {
        computeMVPMatrix(mvpMatrix);
        drawTriangles(positions, texCoords, texture, 0, 6, mvpMatrix);
    }
}
