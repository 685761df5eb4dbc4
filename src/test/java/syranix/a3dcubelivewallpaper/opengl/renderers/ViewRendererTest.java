/*
 * Checks that a preview renderer set up for the first cube, with a falling rotation effect and a
 * sphere type, builds a sphere and no colour cube, clears the shared "changed" flag, and moves the
 * sphere only between two depths. The test first writes the side's JSON config, marks preview mode
 * and a pending change, and points the preview at that side. It then runs the surface callbacks in
 * order and draws many frames, tracking the model matrix translation.
 */
package syranix.a3dcubelivewallpaper.opengl.renderers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import syranix.a3dcubelivewallpaper.activities.mainactivity.oglpreview.PreviewGLActivity;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.json.JsonControl;
import syranix.a3dcubelivewallpaper.opengl.spheres.Sphere;
import syranix.a3dcubelivewallpaper.shared.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class ViewRendererTest {

    @Test
    public void previewDrawsASphereFallingBetweenItsBounds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The config must exist before the renderer is built, because the surface callbacks are
        // what read its type and effect.
        JsonControl.write(context, Side.CUBE1, "ref_json.txt", Features.ROTATION_FALLING_EFFECT, Types.SPHERE);
        SharedUtil.setPreview(context);
        SharedUtil.setShared(context, SharedUtil.CHANGED);
        PreviewGLActivity.recievedDirectory = Side.CUBE1;

        ViewRenderer renderer = new ViewRenderer(context);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        // Once both surface callbacks have returned, the CHANGED flag set above must have been
        // cleared.
        assertFalse(new SharedUtil(context).isSharedChanged());
        assertTrue(ReflectionHelpers.getField(renderer, "sphere") instanceof Sphere);
        assertNull(ReflectionHelpers.getField(renderer, "colorCube"));

        // The starting values sit outside the expected range (min above it, max below it), so the
        // asserts pass only if the frames really reach -7.5 and -3.
        float min = 0, max = -10;
        for (int frame = 0; frame < 1600; frame++) {
            renderer.onDrawFrame(null);
            // Index 14 of a column-major OpenGL model matrix is the z translation, and
            // mModelMatrix is a static field read straight off the class.
            min = Math.min(min, ViewRenderer.mModelMatrix[14]);
            max = Math.max(max, ViewRenderer.mModelMatrix[14]);
        }
        assertEquals(-7.5f, min, 1e-4);
        assertEquals(-3f, max, 1e-4);
    }
}
