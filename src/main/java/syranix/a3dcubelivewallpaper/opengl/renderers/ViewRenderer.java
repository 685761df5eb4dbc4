/*
 * Renders a textured cube or sphere moving in front of a flat textured background, choosing shape,
 * motion and image paths from saved settings. The constructor reads settings either from the
 * preview JSON or from the showroom folder plus its JSON, then falls back to a cube with the drop
 * effect. onSurfaceCreated builds the shape and background, onSurfaceChanged sets a frustum
 * projection, and onDrawFrame rebuilds view and model matrices each frame before drawing. Both
 * surface callbacks first call controlShared, which reloads settings and rebuilds the objects only
 * when the shared-preference flag reports a change. The animation state (rotAngle, rotAngleY,
 * rotz, increase) persists between frames and is shared by the cube and sphere branches.
 */
package syranix.a3dcubelivewallpaper.opengl.renderers;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import syranix.a3dcubelivewallpaper.activities.mainactivity.oglpreview.PreviewGLActivity;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.opengl.background.BackgroundShape;
import syranix.a3dcubelivewallpaper.opengl.common.Values;
import syranix.a3dcubelivewallpaper.opengl.cubes.ColoredCube;
import syranix.a3dcubelivewallpaper.opengl.spheres.Sphere;
import syranix.a3dcubelivewallpaper.shared.SharedUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * <p>An OpenGL ES 2.0 renderer. It draws either a textured cube or a sphere, animated by the
 * selected effect, in front of a textured background.</p>
 */
public class ViewRenderer extends View implements GLSurfaceView.Renderer {


    /**
     * <p>Array of floats that represents the model-view-projection result matrix and its operations
     * done by using the Matrix.* operations.</p>
     *
     * */
    public static final float[] mMVPMatrix = new float[16];
    /**
     * <p>Array of floats that represents the projection matrix and its operations
     * done by using the Matrix.* operations.</p>
     *
     * */
    public static final float[] mProjectionMatrix = new float[16];
    /**
     * <p>Array of floats that represents the view matrix and its operations
     * done by using the Matrix.* operations.</p>
     *
     * */
    public static final float[] mViewMatrix = new float[16];

    /**
     * Static model matrix reused for the moving shape on every frame; the background builds its
     * own local matrix instead.
     */
    public static final float[] mModelMatrix = new float[16];
    private BackgroundShape backgroundSquare;
    private ColoredCube colorCube,colorCube2 ;
    /**
     * Filled only by the three-argument constructor; the settings loaders write sidesPath instead.
     */
    private String[] sidesFileNames = new String[6];
    private String backgroundFileName = "";
    private Sphere sphere = null;
    private Context context;
    private float scaleValue = -5.0f;
    private String backgroundPath = "";
    /**
     * Image paths for the six cube faces, with keys side1..side6 stored at indexes 0..5; passed
     * whole to ColoredCube.
     */
    private String[] sidesPath = new String[6];
    private String directory = "";
    /**
     * Face file names handed to Sphere together with directory; set from Side.cubeSidePath in
     * preview mode or from Side.showRoomPaths in showroom mode.
     */
    private String[] imageFaces = new String[6];
    private Types type;
    public volatile float mAngle;

    private float[] mRotationMatrix = new float[16];

    /**
     * Signed step whose sign flips whenever rotz hits a bound, so rotz bounces back and forth
     * between two limits.
     */
    float increase = 0.01f;
    float rotx = 0.0f;
    float roty = 0.0f;
    /**
     * Offset driven by the falling effects: used as z in the falling effect and as y in the drop
     * effect. It starts at -6, outside the drop range, so the first drop frame clamps it to -2.0
     * (see the drop branch).
     */
    float rotz = -6.0f;
    float rotAngle = 0.0f;
    float rotAngleY = 0.0f;
    private Features feature;
    private SharedUtil sharedUtil = null;
    private boolean flag = false;

    /**
     * May throw IOException from the preview JSON read; in showroom mode the IOException from the
     * showroom JSON read also propagates.
     */
    public ViewRenderer(Context context) throws IOException {
        super(context);
        this.context = context;

        if (sharedUtil == null)
        {
            sharedUtil = new SharedUtil(this.context);
        }
        // Preview mode reads ref_json.txt from the preview activity's directory, which supplies
        // paths, type and feature. Showroom mode first scans the showroom folder for image paths,
        // then reads only type and feature from the showroom JSON.
        if (SharedUtil.isPreview(context)) {
            flag = true;
            Log.e("TAG", "YESSSSSSS222");
            jsonRead(FileUtilz.accomplish(PreviewGLActivity.recievedDirectory, "ref_json.txt"));
        }
        else {
            Log.e("TAG", "NOOOOOOOO222");
            readShowRoom();
            jsonReadFromShowRoom(FileUtilz.accomplish(Side.SHOWROOM, Side.showroomJson));
        }


        // Defaults apply when the JSON had no "type" or "feature" key; the default is also stored
        // in the ResourceTypes singleton before being read back.
        if(type == null){
            ResourceTypes.getInstance().setType(Types.CUBE);
            type = this.type = ResourceTypes.getInstance().getType();
        }
        if(feature== null){
            ResourceTypes.getInstance().setFeature(Features.ROTATION_FALLING_DROP_EFFECT);
            feature= this.feature= ResourceTypes.getInstance().getFeature();

        }
    }

    /**
     * Copies the given side names and background name but reads no settings, so type and feature
     * stay null unless controlShared later sees a changed flag. More than six sides throws
     * ArrayIndexOutOfBoundsException.
     */
    public ViewRenderer(Context context, String[] sides, String bckgrnd) {
        super(context);
        this.context = context;
        for (int i = 0; i < sides.length; i++) {
            sidesFileNames[i] = sides[i];

        }

        this.backgroundFileName = bckgrnd;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {

        // Set the background clear color to a blue-gray.
        GLES20.glClearColor(0.47058823529411764705882352941176f, 0.56470588235294117647058823529412f, 0.61176470588235294117647058823529f, 1.0f);

        // Runs before the objects are built so they use any settings changed since construction;
        // when the flag was set, controlShared has already built the objects once, and the lines
        // below build them again.
        controlShared();

        // Only the object matching the current type is created; the other one keeps its previous
        // value, which may be null.
        if (type == Types.CUBE) {
            colorCube = new ColoredCube(context, sidesPath);
        }
        if (type == Types.SPHERE) {
            sphere = new Sphere(context, directory, imageFaces, 100, 100, 1.0f);
        }
        // Built for every type, because the background is always drawn.
        backgroundSquare = new BackgroundShape(context, backgroundPath);

    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Picks up settings changes made while the surface was paused, so the objects configured
        // below are the current ones.
        controlShared();
        GLES20.glViewport(0, 0, width, height);

        // Publishes the surface size and aspect ratio in the static Values fields.
        Values.witdh = width;
        Values.height = height;

        // this projection matrix is applied to object coordinates
        // in the onDrawFrame() method
        float ratio = (float) width / height;
        Values.ratio = ratio;

        // Example: a 1080x1920 surface gives a ratio of 0.5625, so the frustum spans x
        // -0.5625..0.5625 and y -1..1, with near 1 and far 12. The eye sits at z -10, so the
        // background at z 0 (distance 10) and shapes at z -7.5..-3 (distance 2.5..7) all fall
        // inside.
        Matrix.frustumM(mProjectionMatrix, 0, -ratio, ratio, -1, 1, 1, 12);
        backgroundSquare.setProjectionMatrix(mProjectionMatrix);
        if (type == Types.CUBE) {
            // Only the object of the current type gets the projection, matching what
            // onSurfaceCreated built.
            colorCube.setProjectionMatrix(mProjectionMatrix);
        }
        if (type == Types.SPHERE) {
            sphere.setProjectionMatrix(mProjectionMatrix);
        }

    }
    /**
     * Reloads settings through the same path as the constructor, but catches and prints
     * IOExceptions, keeping whatever paths were already loaded. It then applies the same defaults
     * and rebuilds the shape and background.
     */
    private void controlShared()
    {
        if (sharedUtil == null)
        {
            sharedUtil = new SharedUtil(context);
        }
        if (sharedUtil.isSharedChanged())
        {
            Log.e("TAG", "Shared Changed");
            if (SharedUtil.isPreview(context)) {
                flag = true;
                Log.e("TAG", "YESSSSSSS222 is Changed");
                try {
                    jsonRead(FileUtilz.accomplish(PreviewGLActivity.recievedDirectory, "ref_json.txt"));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            else {
                Log.e("TAG", "NOOOOOOOO222 is Changed");
                readShowRoom();
                try {
                    jsonReadFromShowRoom(FileUtilz.accomplish(Side.SHOWROOM, Side.showroomJson));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if(type == null){
                ResourceTypes.getInstance().setType(Types.CUBE);
                type = this.type = ResourceTypes.getInstance().getType();
            }
            if(feature== null){
                ResourceTypes.getInstance().setFeature(Features.ROTATION_FALLING_DROP_EFFECT);
                feature= this.feature= ResourceTypes.getInstance().getFeature();

            }

            if (type == Types.CUBE) {
                colorCube = new ColoredCube(context, sidesPath);
            }
            if (type == Types.SPHERE) {
                sphere = new Sphere(context, directory, imageFaces, 100, 100, 1.0f);
            }
            backgroundSquare = new BackgroundShape(context, backgroundPath);

            // Clearing the flag makes later calls skip the rebuild until settings change again.
            SharedUtil.setShared(context, SharedUtil.NOT_CHANGED);
        }
        else
        {
            Log.d("TAG", "Shared Not Changed");
        }
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        

        // Depth testing is enabled on every frame; with GL_LEQUAL, the shape drawn first stays
        // visible in front of the background drawn after it, because the shape is nearer the eye.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        GLES20.glDepthMask( true );
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);


        // Eye at (0, 0, -10) looking at the origin with +y up; the view is recomputed each frame
        // but never changes.
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0.0f, -10f, 0f, 0f, 0f, 0f, 1f, 0.0f);

        backgroundSquare.setViewMatrix(mViewMatrix);
        if (type == Types.CUBE) {
            colorCube.setViewMatrix(mViewMatrix);
        }
        if (type == Types.SPHERE) {
            sphere.setViewMatrix(mViewMatrix);
        }

        // Fresh buffer passed to each draw call; this method never fills it.
        float[] scratch = new float[16];

        if (type == Types.CUBE) {
            if (feature == Features.ROTATION_EFFECT)//cube_with_rotation
            {
                // Each effect rebuilds the model matrix from identity. Because translate, rotate
                // X, rotate Y and scale are applied in that order, vertices are scaled first, then
                // rotated, then moved.
                Matrix.setIdentityM(mModelMatrix, 0);
                // The angles grow by 0.4 and 0.3 degrees per frame and are never wrapped.
                rotAngle +=0.4f;
                rotAngleY +=0.3f;
                Matrix.translateM(mModelMatrix,0,0,0.5f, -7);
                Matrix.rotateM(mModelMatrix, 0, rotAngle, 1.0f, 0f, 0f);
                Matrix.rotateM(mModelMatrix, 0, rotAngleY, 0f, 1.0f, 0f);
                Matrix.scaleM(mModelMatrix, 0, 0.7f, 0.7f, 0.7f);
                colorCube.setModelMatrix(mModelMatrix);
            }
            if (feature == Features.ROTATION_FALLING_EFFECT) {
                Matrix.setIdentityM(mModelMatrix, 0);
                rotAngle += 0.4f;
                rotAngleY += 0.3f;
                // rotz moves by increase/2 (0.005 per frame) between -7.5 and -3, so the cube
                // travels along z toward and away from the eye. A full pass of 4.5 units takes
                // about 900 frames.
                rotz += increase / 2.0f;
                if (rotz > -3)
                {
                    rotz = -3.0f;
                    increase *= -1;
                }
                if (rotz < -7.5) {

                    rotz = -7.5f;
                    increase *= -1;
                }

                Matrix.translateM(mModelMatrix, 0, 0, 0.5f, rotz);
                Matrix.rotateM(mModelMatrix, 0, rotAngle, 1.0f, 0f, 0f);
                Matrix.rotateM(mModelMatrix, 0, rotAngleY, 0f, 1.0f, 0f);
                Matrix.scaleM(mModelMatrix, 0, 0.7f, 0.7f, 0.7f);
                colorCube.setModelMatrix(mModelMatrix);

            }
            if (feature == Features.ROTATION_FALLING_DROP_EFFECT) {
                Matrix.setIdentityM(mModelMatrix, 0);
                rotAngle += 0.4f;
                rotAngleY += 0.3f;
                // rotz moves by increase/4 (0.0025 per frame) as a vertical offset between -2.0
                // and 1.8 at fixed z -7.5. Starting from -6: frame 1 gives -5.9975, which clamps
                // to -2.0 and flips increase to -0.01. Frame 2 gives -2.0025, which clamps again
                // and flips it back to +0.01. From there the cube rises about 1520 frames up to
                // 1.8.
                rotz += increase / 4.0f;
                if (rotz > 1.8)
                {
                    rotz = 1.8f;
                    increase *= -1;
                }
                if (rotz < -2.0) {

                    rotz = -2.0f;
                    increase *= -1;
                }

                Matrix.translateM(mModelMatrix, 0, 0,rotz, -7.5f);
                Matrix.rotateM(mModelMatrix, 0, rotAngle, 1.0f, 0f, 0f);
                Matrix.rotateM(mModelMatrix, 0, rotAngleY, 0f, 1.0f, 0f);
                Matrix.scaleM(mModelMatrix, 0, 0.5f, 0.5f, 0.5f);
                colorCube.setModelMatrix(mModelMatrix);
            }
            // Drawn once, after whichever effect set its model matrix.
            colorCube.draw(scratch);
        }
        if (type == Types.SPHERE) {

            if(feature == Features.ROTATION_EFFECT)
            {
                Matrix.setIdentityM(mModelMatrix, 0);
                rotAngle +=0.4f;
                Matrix.translateM(mModelMatrix,0,0,0,-7);
                // The fixed 180-degree turn about X flips the sphere; only the Y rotation
                // animates.
                Matrix.rotateM(mModelMatrix, 0, 180, 1.0f, 0f, 0f);
                Matrix.rotateM(mModelMatrix, 0, rotAngle, 0f,1.0f, 0f);
                Matrix.scaleM(mModelMatrix, 0, 1f, 1f, 1f);
                sphere.setModelMatrix(mModelMatrix);
            }

            if (feature == Features.ROTATION_FALLING_EFFECT) {
                Matrix.setIdentityM(mModelMatrix, 0);
                rotAngle += 0.4f;
                rotz += increase / 2.0f;
                if (rotz > -3)
                {
                    rotz = -3.0f;
                    increase *= -1;
                }
                if (rotz < -7.5) {

                    rotz = -7.5f;
                    increase *= -1;
                }
                rotAngle +=0.4f;
                Matrix.translateM(mModelMatrix, 0, 0,0.5f, rotz);
                Matrix.rotateM(mModelMatrix, 0, 180, 1.0f, 0f, 0f);
                Matrix.rotateM(mModelMatrix, 0, rotAngle, 0f,1.0f, 0f);
                Matrix.scaleM(mModelMatrix, 0, 1f, 1f, 1f);
                sphere.setModelMatrix(mModelMatrix);

            }
            if (feature == Features.ROTATION_FALLING_DROP_EFFECT) {
                Matrix.setIdentityM(mModelMatrix, 0);
                rotAngle += 0.4f;
                // The sphere drop moves by increase/2 (0.005 per frame), twice the cube's drop
                // step, within the same -2.0..1.8 range.
                rotz += increase / 2.0f;
                if (rotz > 1.8)
                {
                    rotz = 1.8f;
                    increase *= -1;
                }
                if (rotz < -2.0) {

                    rotz = -2.0f;
                    increase *= -1;
                }
                rotAngle +=0.4f;
                Matrix.translateM(mModelMatrix, 0, 0,rotz, -7.5f);
                Matrix.rotateM(mModelMatrix, 0, 180, 1.0f, 0f, 0f);
                Matrix.rotateM(mModelMatrix, 0, rotAngle, 0f,1.0f, 0f);
                Matrix.scaleM(mModelMatrix, 0, 0.8f, 0.8f, 0.8f);
                sphere.setModelMatrix(mModelMatrix);

            }

            // Drawn once, after whichever effect set its model matrix.
            sphere.draw(scratch);
        }

        // The background gets its own identity-based matrix each frame: the translation is zero,
        // and the z scale of 0 flattens it onto the z = 0 plane, 10 units from the eye. The 12.4 x
        // 20 scale stretches it across the view.
        float[] localModelMatrix = new float[16];
        Matrix.setIdentityM(localModelMatrix, 0);
        Matrix.translateM(localModelMatrix, 0, 0, 0.0f, 0.0f);
        Matrix.scaleM(localModelMatrix, 0, 12.4f, 20.0f , 0.0f);

        backgroundSquare.setModelMatrix(localModelMatrix);

        backgroundSquare.draw(scratch);
        
    }

    
    /**
     * Returns rotAngle, the X-axis cube angle and the sphere spin, not mAngle.
     */
    public float getAngle() {
        return rotAngle;
    }

    
    /**
     * Overwrites rotAngle; the next frame keeps adding its per-frame step from this value.
     */
    public void setAngle(float angle) {

        rotAngle = angle;

    }

    /**
     * Resolves dir through FileUtilz.getOutMediaFile, creating an empty file if none exists, then
     * reads one top-level JSON object. Keys side1..side6 fill sidesPath[0..5], type and feature
     * pass through the getRef converters, and other keys are skipped. Closing the JsonReader in
     * try-with-resources closes the reader and the stream.
     */
    private void jsonRead(String dir) throws IOException {
        File file = FileUtilz.getOutMediaFile(context,dir);
        if (!file.exists()) {
            file.createNewFile();
        }
        InputStream in = new FileInputStream(file.getAbsolutePath());
        try (JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"))) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("background")) {
                    backgroundPath = reader.nextString();
                } else if (name.equals("side1")) {
                    sidesPath[0] = reader.nextString();
                } else if (name.equals("side2")) {
                    sidesPath[1] = reader.nextString();
                } else if (name.equals("side3")) {
                    sidesPath[2] = reader.nextString();
                } else if (name.equals("side4")) {
                    sidesPath[3] = reader.nextString();
                } else if (name.equals("side5")) {
                    sidesPath[4] = reader.nextString();
                } else if (name.equals("side6")) {
                    sidesPath[5] = reader.nextString();
                }else if (name.equals("feature")) {
                    feature =  getRefFeature(reader.nextString());
                }else if (name.equals("type")) {
                    type =  getRefType(reader.nextString());
                }
                else if (name.equals("directory")) {
                    // the directory comes from the preview activity, not from the file
                    reader.skipValue();
                } else {

                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        // Set after parsing, so these values come from the preview activity and Side.cubeSidePath,
        // never from the file.
        directory = PreviewGLActivity.recievedDirectory;
        for (int i = 0; i < 6; i++)
            imageFaces[i] = Side.cubeSidePath[i];
    }

    /**
     * Same parsing as the preview read, but it uses the fixed file json.txt and takes directory
     * from the file's "directory" value.
     */
    private void jsonRead() throws IOException {
        File file = FileUtilz.getOutMediaFile(context,"json.txt");
        if (!file.exists()) {
            file.createNewFile();
        }
        InputStream in = new FileInputStream(file.getAbsolutePath());
        try (JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"))) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("background")) {
                    backgroundPath = reader.nextString();
                } else if (name.equals("side1")) {
                    sidesPath[0] = reader.nextString();
                } else if (name.equals("side2")) {
                    sidesPath[1] = reader.nextString();
                } else if (name.equals("side3")) {
                    sidesPath[2] = reader.nextString();
                } else if (name.equals("side4")) {
                    sidesPath[3] = reader.nextString();
                } else if (name.equals("side5")) {
                    sidesPath[4] = reader.nextString();
                } else if (name.equals("side6")) {
                    sidesPath[5] = reader.nextString();
                } else if (name.equals("feature")) {
                    feature =  getRefFeature(reader.nextString());
                }else if (name.equals("type")) {
                    type =  getRefType(reader.nextString());
                } else if (name.equals("directory")) {
                     directory = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

    }


    /**
     * Matches each file in the showroom folder by path suffix. A later matching file overwrites an
     * earlier one, and a face with no match keeps its previous value, which starts as null.
     */
    private void readShowRoom()
    {
        File f = FileUtilz.getOutMediaFile(context,Side.SHOWROOM);
        ArrayList<File> list=FileUtilz.getListFiles(f);

        for (File file : list) {
            Log.e("TAG", "Liste : " + file.getAbsolutePath());
            if (file.getAbsolutePath().endsWith(Side.showRoomBackgroundPath)) {
                backgroundPath = file.getAbsolutePath();
            }
            if (file.getAbsolutePath().endsWith(Side.showRoomPaths[0])) {
                sidesPath[0] = file.getAbsolutePath();
            }
            if (file.getAbsolutePath().endsWith(Side.showRoomPaths[1])) {
                sidesPath[1] = file.getAbsolutePath();
            }
            if (file.getAbsolutePath().endsWith(Side.showRoomPaths[2])) {
                sidesPath[2] = file.getAbsolutePath();
            }
            if (file.getAbsolutePath().endsWith(Side.showRoomPaths[3])) {
                sidesPath[3] = file.getAbsolutePath();
            }
            if (file.getAbsolutePath().endsWith(Side.showRoomPaths[4])) {
                sidesPath[4] = file.getAbsolutePath();
            }
            if (file.getAbsolutePath().endsWith(Side.showRoomPaths[5])) {
                sidesPath[5] = file.getAbsolutePath();
            }
        }
        for (int i = 0; i < 6; i++) {
            Log.e("TAG", "String sidessss: " + sidesPath[i]);
        }
        // The showroom folder and face names are fixed, so they come from Side constants rather
        // than from any file.
        directory = Side.SHOWROOM;
        for (int i = 0; i < 6; i++)
            imageFaces[i] = Side.showRoomPaths[i];
    }

    /**
     * Reads only type and feature; the image paths for showroom mode come from readShowRoom.
     * Unlike the preview read, the "directory" key is skipped.
     */
    private void jsonReadFromShowRoom(String json) throws IOException {
        File file = FileUtilz.getOutMediaFile(context,json);
        if (!file.exists()) {
            file.createNewFile();
        }
        InputStream in = new FileInputStream(file.getAbsolutePath());
        try (JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"))) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
              if (name.equals("feature")) {
                    feature =  getRefFeature(reader.nextString());
                }else if (name.equals("type")) {
                    type =  getRefType(reader.nextString());
                } else if (name.equals("directory")) {
                    // the showroom directory is fixed, so the value is ignored
                    reader.skipValue();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

    }

    /**
     * Maps the enum to its Side string, with CUBE for any other value; a null argument throws
     * NullPointerException from the switch.
     */
    private String getType(Types type){
        String ret = "";
        switch (type){
            case CUBE:
                ret = Side.CUBE;
                break;
            case SPHERE:
                ret =  Side.SPHERE;
                break;
            default:
                ret = Side.CUBE;
                break;
        }
        return  ret;
    }

    /**
     * Inverse of getRefFeature: each effect maps to its Side string, and
     * ROTATION_FALLING_DROP_EFFECT becomes Side.ROTATION_DROP_FALLING_EFFECT. A null argument
     * throws from the switch.
     */
    public String getEffect(Features effect){
        String ret = "";
        switch (effect){
            case ROTATION_EFFECT:
                ret =  Side.ROTATION_EFFECT;
                break;
            case ROTATION_FALLING_EFFECT:
                ret =  Side.ROTATION_FALLING_EFFECT;
                break;
            case ROTATION_FALLING_DROP_EFFECT:
                ret =  Side.ROTATION_DROP_FALLING_EFFECT;
                break;
            default:
                ret = Side.ROTATION_EFFECT;
                break;
        }
        return  ret;
    }

    /**
     * Unrecognised strings become CUBE; a null string throws NullPointerException on equals.
     */
    private Types getRefType(String string) {
        return string.equals(Side.CUBE) ? Types.CUBE :
                string.equals(Side.SPHERE) ? Types.SPHERE :

                        Types.CUBE;
    }

    /**
     * Unrecognised strings become ROTATION_EFFECT. Note that the string
     * Side.ROTATION_DROP_FALLING_EFFECT maps to the enum ROTATION_FALLING_DROP_EFFECT.
     */
    public Features getRefFeature(String val){
        return val.equals(Side.ROTATION_EFFECT) ? Features.ROTATION_EFFECT:
                val.equals(Side.ROTATION_FALLING_EFFECT) ?  Features.ROTATION_FALLING_EFFECT:
                        val.equals(Side.ROTATION_DROP_FALLING_EFFECT) ? Features.ROTATION_FALLING_DROP_EFFECT :
                                Features.ROTATION_EFFECT;
    }

}
