/*
 * Tests the side editor for CUBE1 with a SPHERE type. Setting a gallery image on the left face
 * must rewrite only that face's file and move on to the effects screen. Pressing set on a face
 * preselected through cube_side, with no image chosen, must leave that face's file unchanged.
 * faces snapshots the bytes of all six face files, so before and after arrays compare whole
 * contents. A magenta history image from BackgroundSettingsTest.image serves as the known choice.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettingsTest.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.setting.AllSettingActivity;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.images.ImageController;
import syranix.a3dcubelivewallpaper.images.ImageModel;
import syranix.a3dcubelivewallpaper.json.JsonControl;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SideSettingsTest {

    /**
     * Lets ButterKnife re-enable clicks, as the main thread does after every click.
     */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index i follows the order of getCubeSidesFile. Exactly six files are read, so fewer than six
     * would throw.
     */
    private static byte[][] faces(Context context) throws Exception {
        File[] files = new ImageController(context).getCubeSidesFile(Side.CUBE1);
        byte[][] bytes = new byte[6][];
        for (int i = 0; i < 6; i++)
            bytes[i] = Files.readAllBytes(files[i].toPath());
        return bytes;
    }

    /**
     * A null cubeSide leaves the cube_side extra out of the intent. The JsonControl call runs
     * before the activity is built, and the looper is drained before the activity is returned.
     */
    private static SideSettings editor(String cubeSide) {
        Context context = RuntimeEnvironment.getApplication();
        JsonControl.getSidesString(context, Side.CUBE1);
        Intent intent = new Intent(context, SideSettings.class)
                .putExtra("dirPath", Side.CUBE1).putExtra("type", Types.SPHERE);
        if (cubeSide != null)
            intent.putExtra("cube_side", cubeSide);
        SideSettings activity = Robolectric.buildActivity(SideSettings.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void galleryImageSetOnTheLeftFaceRewritesOnlyTheThirdSide() throws Exception {
        File chosen = image(Side.HISTORY_SIDES + "/history_1.jpg", Color.MAGENTA);
        SideSettings activity = editor(null);
        byte[][] before = faces(activity);

        activity.findViewById(R.id.leftToggleButton).performClick();
        idle();
        // After the left toggle is clicked, only index 2 may be checked, so the left face is the
        // third of the six.
        for (int i = 0; i < 6; i++)
            assertEquals(i == 2, activity.listToggleButtons.get(i).isChecked());
        // Every child whose file matches is clicked, not only the first.
        for (int i = 0; i < activity.galleryLayout.getChildCount(); i++)
            if (((ImageModel) activity.galleryLayout.getChildAt(i).getTag()).getFile().equals(chosen))
                activity.galleryLayout.getChildAt(i).performClick();
        idle();
        activity.findViewById(R.id.set_image_label).performClick();
        idle();
        // fabForward must save the faces and start AllSettingActivity with the SPHERE type passed
        // on.
        activity.findViewById(R.id.fabForward).performClick();

        byte[][] after = faces(activity);
        for (int i = 0; i < 6; i++)
            assertArrayEquals(i == 2 ? Files.readAllBytes(chosen.toPath()) : before[i], after[i]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Types.SPHERE, next.getSerializableExtra("type"));
    }

    @Test
    public void cubeSidePreselectsAFaceAndItsOwnFileStaysIntact() throws Exception {
        SideSettings activity = editor("4");
        byte[][] before = faces(activity);
        // cube_side "4" must check toggle 4, the value SettingActivity sends for the top face.
        assertTrue(activity.listToggleButtons.get(4).isChecked());
        assertTrue(before[4].length > 0);

        // Set is pressed with no gallery image chosen.
        activity.findViewById(R.id.set_image_label).performClick();

        assertArrayEquals(before[4], faces(activity)[4]);
    }
}
