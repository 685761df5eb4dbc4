/*
 * Builds 36 vertices, six per face as two triangles, loads one texture per face, and draws each
 * face in its own call with its own texture. paths needs at least six entries, indexed by face.
 */
package syranix.a3dcubelivewallpaper.opengl.cubes;

import android.content.Context;

import syranix.a3dcubelivewallpaper.opengl.common.PureGLObject;

import java.nio.FloatBuffer;

/**
 * A cube from -1 to 1 on each axis whose six faces show the six images, in side1..side6 order:
 * front, back, left, right, top, bottom.
 */
public class ColoredCube extends PureGLObject {
    /**
     * Four corners a face, counter-clockwise seen from outside, starting bottom left.
     */
    private static final float[][] FACES = {
            {-1, -1, 1, 1, -1, 1, 1, 1, 1, -1, 1, 1},
            {1, -1, -1, -1, -1, -1, -1, 1, -1, 1, 1, -1},
            {-1, -1, -1, -1, -1, 1, -1, 1, 1, -1, 1, -1},
            {1, -1, 1, 1, -1, -1, 1, 1, -1, 1, 1, 1},
            {-1, 1, 1, 1, 1, 1, 1, 1, -1, -1, 1, -1},
            {-1, -1, -1, 1, -1, -1, 1, -1, 1, -1, -1, 1}};
    private static final int[] CORNERS = {0, 1, 2, 0, 2, 3};
    private static final float[] CORNER_UV = {0, 1, 1, 1, 1, 0, 0, 0};

    private final String[] paths;
    private FloatBuffer positions;
    private FloatBuffer texCoords;
    private final int[] textures = new int[6];

    public ColoredCube(Context context, String[] paths) {
        this.paths = paths;
        build();
    }

    @Override
    public void build() {
        // Each face becomes triangles 0-1-2 and 0-2-3 of its four corners, and vertex v of face f
        // goes to index f*6+v. Example: face 1, v = 4 takes corner 2, so vertex 10 gets position
        // (-1, 1, -1) in position[30..32] and uv (1, 0) in uv[20..21].
        float[] position = new float[6 * 6 * 3];
        float[] uv = new float[6 * 6 * 2];
        for (int face = 0; face < 6; face++) {
            for (int v = 0; v < 6; v++) {
                int corner = CORNERS[v];
                int vertex = face * 6 + v;
                System.arraycopy(FACES[face], corner * 3, position, vertex * 3, 3);
                System.arraycopy(CORNER_UV, corner * 2, uv, vertex * 2, 2);
            }
        }
        positions = toBuffer(position);
        texCoords = toBuffer(uv);
        buildProgram();
        for (int face = 0; face < 6; face++)
            textures[face] = loadTexture(paths[face]);
    }

    @Override
    public void draw(float[] mvpMatrix) {
        computeMVPMatrix(mvpMatrix);
        for (int face = 0; face < 6; face++)
            drawTriangles(positions, texCoords, textures[face], face * 6, 6, mvpMatrix);
    }
}
