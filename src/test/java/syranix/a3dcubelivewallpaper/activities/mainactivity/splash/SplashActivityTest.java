/*
 * Starts the app through the manifest's launcher activity and checks the first run. The folders,
 * default json.txt, face and showroom images, and ref_json.txt must exist, and MainActivity must
 * open with three tabs. A second start must keep files already on disk. Without granted
 * permissions the splash shows the need-permission toast and starts nothing. startApp and
 * PERMISSIONS are public so other tests can start the app the same way.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import syranix.a3dcubelivewallpaper.MainActivity;
import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.RECEIVE_BOOT_COMPLETED};

    /**
     * Starts the manifest's launcher activity as a user would, permissions granted, and returns
     * the screen that it opens. The README's start command runs this file's first test.
     */
    public static Intent startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The launch intent comes from the package manager, so the test follows whatever the
        // manifest marks as launcher rather than naming the splash class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        waitForMain(splash);
        // The splash must finish itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Polls up to 200 times, each round sleeping 50 ms and then draining the looper, so it gives
     * up after about 10 seconds. peek leaves the intent in place for startApp's
     * getNextStartedActivity.
     */
    private static void waitForMain(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File file(String path) {
        return FileUtilz.getOutMediaFile(RuntimeEnvironment.getApplication(), path);
    }

    @Test
    public void grantPreparesTheFilesAndOpensMain() throws Exception {
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        for (String folder : Arrays.asList(Side.CUBE1, Side.BACKGROUND, Side.CUBEGALLERY, Side.SHOWROOM, Side.HISTORY_BACKGROUND, Side.HISTORY_SIDES))
            assertTrue(folder, file(folder).isDirectory());
        String json = new String(Files.readAllBytes(file("json.txt").toPath()));
        JSONObject defaults = new JSONObject(json);
        // json.txt stores absolute paths; the background entry must point at CUBE1's background
        // file.
        assertEquals(file(FileUtilz.accomplish(Side.CUBE1, Side.BACKGROUNDPATH)).getAbsolutePath(), defaults.getString("background"));
        // Keys side1 to side6 map to cubeSidePath[0] to [5]. Each face and each showroom copy must
        // decode as an image.
        for (int i = 0; i < 6; i++) {
            String side = defaults.getString("side" + (i + 1));
            assertEquals(file(FileUtilz.accomplish(Side.CUBE1, Side.cubeSidePath[i])).getAbsolutePath(), side);
            assertNotNull(side, BitmapFactory.decodeFile(side));
            assertNotNull(BitmapFactory.decodeFile(file(FileUtilz.accomplish(Side.SHOWROOM, Side.showRoomPaths[i])).getAbsolutePath()));
        }
        assertNotNull(BitmapFactory.decodeFile(defaults.getString("background")));
        assertTrue(file(FileUtilz.accomplish(Side.SHOWROOM, Side.showRoomBackgroundPath)).exists());
        // The showroom json must equal the default json.txt text exactly.
        assertEquals(json, new String(Files.readAllBytes(file(FileUtilz.accomplish(Side.SHOWROOM, Side.showroomJson)).toPath())));
        JSONObject ref = new JSONObject(new String(Files.readAllBytes(file(FileUtilz.accomplish(Side.CUBE1, "ref_json.txt")).toPath())));
        // ref_json.txt must share the default side3 path and carry the CUBE type.
        assertEquals(defaults.getString("side3"), ref.getString("side3"));
        assertEquals(Side.CUBE, ref.getString("type"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        StringBuilder screen = new StringBuilder("Screen reached: " + main.getClass().getSimpleName() + ", tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++)
            screen.append(' ').append(tabs.getTabAt(i).getText());
        // Prints the screen name and tab titles to standard output.
        System.out.println(screen);
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void secondStartKeepsExistingFiles() throws Exception {
        startApp();
        File side = file(FileUtilz.accomplish(Side.CUBE1, Side.cubeSidePath[0]));
        // Overwriting a face with three bytes marks it. A length of 3 after the second start shows
        // that the setup did not rewrite the existing file.
        Files.write(side.toPath(), new byte[]{1, 2, 3});
        startApp();
        assertEquals(3, side.length());
    }

    @Test
    public void denialShowsNeedPermissionAndStays() {
        // No permissions are granted in this test, and the splash is built directly by class.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(controller.get().getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
