/*
 * Covers two wallpaper paths: an engine whose renderer picks up the showroom config, and a boot
 * broadcast that starts the wallpaper service. The first test writes the showroom JSON with a
 * sphere and a falling-drop effect, then creates the service and its engine. It runs the engine's
 * onCreate and the renderer's onSurfaceCreated, and reads private renderer fields by reflection to
 * check the type, the effect, the sphere, the directory and the resolved side paths. The second
 * test sends ACTION_BOOT_COMPLETED and checks which service was started.
 */
package syranix.a3dcubelivewallpaper.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.json.JsonControl;
import syranix.a3dcubelivewallpaper.opengl.renderers.ViewRenderer;
import syranix.a3dcubelivewallpaper.opengl.spheres.Sphere;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void engineDrawsTheShowroomTypeAndEffect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The showroom JSON is written before the service exists, so the renderer reads these
        // values and not defaults.
        JsonControl.write(app, Side.SHOWROOM, Side.showroomJson, Features.ROTATION_FALLING_DROP_EFFECT, Types.SPHERE);
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        LiveWallpaper.GLEngine engine = (LiveWallpaper.GLEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());

        ViewRenderer renderer = engine.renderer;
        // The fields checked below are read only after this surface callback.
        renderer.onSurfaceCreated(null, null);
        assertEquals(Types.SPHERE, ReflectionHelpers.getField(renderer, "type"));
        assertEquals(Features.ROTATION_FALLING_DROP_EFFECT, ReflectionHelpers.getField(renderer, "feature"));
        assertTrue(ReflectionHelpers.getField(renderer, "sphere") instanceof Sphere);
        assertEquals(Side.SHOWROOM, ReflectionHelpers.getField(renderer, "directory"));
        String[] sides = ReflectionHelpers.getField(renderer, "sidesPath");
        // The sixth side path must be the absolute path of the showroom's sixth file, resolved
        // through FileUtilz exactly as the renderer resolves it.
        assertEquals(FileUtilz.getOutMediaFile(app, FileUtilz.accomplish(Side.SHOWROOM, Side.showRoomPaths[5])).getAbsolutePath(), sides[5]);
        // Hides and then destroys the engine after the checks, in that order.
        engine.onVisibilityChanged(false);
        engine.onDestroy();
    }

    @Test
    public void bootCompletedStartsTheWallpaper() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so it has to be idled before any started
        // service can be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService gives null when nothing was started, and the test would then fail
        // at getComponent rather than at the assert.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LiveWallpaper.class.getName(), started.getComponent().getClassName());
    }
}
