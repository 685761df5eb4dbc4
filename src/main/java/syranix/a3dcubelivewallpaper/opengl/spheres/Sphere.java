/*
 * Builds a sphere from stacks by slices quads, each split into two triangles. The slices are
 * grouped into six bands around the axis, and each band is drawn with its own texture. build
 * records where each band starts in bandFirst, and draw uses these offsets so that band i gets
 * textures[i]. Texture paths are the faces names, resolved in directory under the external files
 * folder.
 */
package syranix.a3dcubelivewallpaper.opengl.spheres;

import android.content.Context;

import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.opengl.common.PureGLObject;

import java.nio.FloatBuffer;

/**
 * A sphere of the given stacks, slices and radius. Its slices fall into six equal bands around
 * the axis, each band textured with one of the six face images of the folder.
 */
public class Sphere extends PureGLObject {
    private final Context context;
    private final String directory;
    private final String[] faces;
    private final int stacks;
    private final int slices;
    private final float radius;
    private FloatBuffer positions;
    private FloatBuffer texCoords;
    private final int[] textures = new int[6];
    /**
     * Holds the start of each band and then the end, so band b spans bandFirst[b] up to
     * bandFirst[b + 1].
     */
    private final int[] bandFirst = new int[7];

    public Sphere(Context context, String directory, String[] faces, int stacks, int slices, float radius) {
        this.context = context;
        this.directory = directory;
        this.faces = faces;
        this.stacks = stacks;
        this.slices = slices;
        this.radius = radius;
        build();
    }

    private int getVertexCount() {
        return stacks * slices * 6;
    }

    @Override
    public void build() {
        float[] position = new float[getVertexCount() * 3];
        float[] uv = new float[getVertexCount() * 2];
        int vertex = 0;
        for (int band = 0; band < 6; band++) {
            bandFirst[band] = vertex;
            // Integer division spreads the slices evenly, and each slice falls in exactly one
            // band: with 20 slices the bands start at 0, 3, 6, 10, 13, 16 and end at 20. With
            // fewer than six slices some bands are empty and draw no vertices.
            int from = band * slices / 6;
            int to = (band + 1) * slices / 6;
            for (int slice = from; slice < to; slice++) {
                for (int stack = 0; stack < stacks; stack++) {
                    int[][] quad = {{stack, slice}, {stack + 1, slice}, {stack + 1, slice + 1},
                            {stack, slice}, {stack + 1, slice + 1}, {stack, slice + 1}};
                    for (int[] corner : quad) {
                        // theta runs from 0 at the top pole (y = radius) to pi at the bottom, and
                        // phi goes once around. u restarts at 0 in each band and reaches 1 at the
                        // band's last edge, so each band shows its whole image.
                        double theta = Math.PI * corner[0] / stacks;
                        double phi = 2 * Math.PI * corner[1] / slices;
                        position[vertex * 3] = (float) (radius * Math.sin(theta) * Math.cos(phi));
                        position[vertex * 3 + 1] = (float) (radius * Math.cos(theta));
                        position[vertex * 3 + 2] = (float) (radius * Math.sin(theta) * Math.sin(phi));
                        uv[vertex * 2] = (float) (corner[1] - from) / (to - from);
                        uv[vertex * 2 + 1] = (float) corner[0] / stacks;
                        vertex++;
                    }
                }
            }
        }
        bandFirst[6] = vertex;
        positions = toBuffer(position);
        texCoords = toBuffer(uv);
        buildProgram();
        for (int i = 0; i < 6; i++)
            textures[i] = loadTexture(FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(directory, faces[i])).getAbsolutePath());
    }

    @Override
    public void draw(float[] mvpMatrix) {
        computeMVPMatrix(mvpMatrix);
        for (int band = 0; band < 6; band++)
            drawTriangles(positions, texCoords, textures[band], bandFirst[band], bandFirst[band + 1] - bandFirst[band], mvpMatrix);
    }
}
