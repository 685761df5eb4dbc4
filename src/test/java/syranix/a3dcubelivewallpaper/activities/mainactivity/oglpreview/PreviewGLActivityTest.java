/*
 * Robolectric tests of what the preview screen does with the live wallpaper chooser's result.
 * After a preview of cube1 as a sphere opens the chooser, OK must copy cube1's files over the
 * showroom and flag a change, while cancel must leave the showroom and the flag as they were.
 * openChooser prepares both folders and the preview flags before setup, because setup is what
 * starts the chooser.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.oglpreview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettingsTest.image;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.DirectoryControl;
import syranix.a3dcubelivewallpaper.files.control.DirectoryType;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.files.description.Desc;
import syranix.a3dcubelivewallpaper.json.JsonControl;
import syranix.a3dcubelivewallpaper.shared.SharedUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewGLActivityTest {

    private static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * cube1 holds a sphere with its own third side; the showroom holds its defaults. The preview
     * opens the chooser and returns its intent.
     */
    private static Intent openChooser(ActivityController<PreviewGLActivity> controller) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the showroom folder with its default background and sides, so the cancel test
        // has a side file to read before and after.
        new DirectoryControl(context, new DirectoryType[]{new DirectoryType(Side.SHOWROOM, Desc.SHOWROOM)});
        JsonControl.write(context, Side.SHOWROOM, Side.showroomJson, Features.ROTATION_EFFECT, Types.CUBE);
        // Writes a yellow image at cube1's third side path.
        image(FileUtilz.accomplish(Side.CUBE1, Side.cubeSidePath[2]), Color.YELLOW);
        JsonControl.write(context, Side.CUBE1, "ref_json.txt", Features.ROTATION_FALLING_DROP_EFFECT, Types.SPHERE);
        // Both preview markers are set before setup: the shared preference and
        // ResourceTypes.isPreview.
        SharedUtil.setPreview(context);
        ResourceTypes.isPreview = 1;
        controller.setup();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        return chooser;
    }

    private static ActivityController<PreviewGLActivity> preview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewGLActivity.class)
                .putExtra("dirPath", Side.CUBE1).putExtra("type", Types.SPHERE)
                .putExtra("features", Features.ROTATION_FALLING_DROP_EFFECT);
        return Robolectric.buildActivity(PreviewGLActivity.class, intent);
    }

    @Test
    public void chooserOkCopiesCube1IntoTheShowroom() throws Exception {
        ActivityController<PreviewGLActivity> controller = preview();
        Intent chooser = openChooser(controller);
        PreviewGLActivity activity = controller.get();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);

        assertEquals(activity.getString(R.string.succesfully_set_wallpaper), ShadowToast.getTextOfLatestToast());
        List<File> cube1 = FileUtilz.getListFiles(FileUtilz.getOutMediaFile(activity, Side.CUBE1));
        List<File> showroom = FileUtilz.getListFiles(FileUtilz.getOutMediaFile(activity, Side.SHOWROOM));
        // The showroom ends with eight files. Because getListFiles sorts by name, the i-th files
        // of the two lists can be paired and compared byte for byte, which needs cube1 to hold at
        // least as many files.
        assertEquals(8, showroom.size());
        for (int i = 0; i < showroom.size(); i++) {
            assertEquals(cube1.get(i).getName(), showroom.get(i).getName());
            assertArrayEquals(read(cube1.get(i)), read(showroom.get(i)));
        }
        assertTrue(activity.isFinishing());
        // The activity is paused, stopped and destroyed before the shared state is read, so the
        // checks see what it leaves behind: a pending rebuild and real view instead of preview.
        controller.pause().stop().destroy();
        assertTrue(new SharedUtil(activity).isSharedChanged());
        assertFalse(SharedUtil.isPreview(activity));
    }

    @Test
    public void chooserCancelCopiesNothing() throws Exception {
        ActivityController<PreviewGLActivity> controller = preview();
        Intent chooser = openChooser(controller);
        PreviewGLActivity activity = controller.get();
        // The showroom's third side is read before the result arrives, so cancel can be checked as
        // a byte-for-byte no-op.
        File side = FileUtilz.getOutMediaFile(activity, FileUtilz.accomplish(Side.SHOWROOM, Side.showRoomPaths[2]));
        byte[] before = read(side);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        assertArrayEquals(before, read(side));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // After a cancel, no rebuild is requested once the activity is torn down.
        assertFalse(new SharedUtil(activity).isSharedChanged());
    }
}
