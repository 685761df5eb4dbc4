/*
 * Checks that choosing the falling effect and pressing the fab writes the choice to CUBE1's
 * ref_json.txt and starts the OpenGL preview with matching extras. The screen gets only a SPHERE
 * type and no dirPath, yet both the file and the preview must use CUBE1.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.oglpreview.PreviewGLActivity;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.shared.SharedUtil;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AllSettingActivityTest {

    /**
     * Lets ButterKnife re-enable clicks, as the main thread does after every click.
     */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenEffectReachesRefJsonAndThePreview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSettingActivity.class).putExtra("type", Types.SPHERE);
        AllSettingActivity activity = Robolectric.buildActivity(AllSettingActivity.class, intent).setup().get();

        activity.findViewById(R.id.radio_falling).performClick();
        // Draining the looper between the two clicks lets ButterKnife re-enable clicks.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fab).performClick();

        // Reading ref_json.txt back from disk proves it was written by the time the fab's click
        // returns.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(
                FileUtilz.getOutMediaFile(activity, FileUtilz.accomplish(Side.CUBE1, "ref_json.txt")).toPath())));
        // The file stores the Side string constants, while the preview intent carries the Features
        // and Types values, so both forms are checked.
        assertEquals(Side.ROTATION_FALLING_EFFECT, json.getString("feature"));
        assertEquals(Side.SPHERE, json.getString("type"));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewGLActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Side.CUBE1, preview.getStringExtra("dirPath"));
        assertEquals(Types.SPHERE, preview.getSerializableExtra("type"));
        assertEquals(Features.ROTATION_FALLING_EFFECT, preview.getSerializableExtra("features"));
        // The fab must also leave SharedUtil.isPreview reporting true.
        assertTrue(SharedUtil.isPreview(activity));
    }
}
