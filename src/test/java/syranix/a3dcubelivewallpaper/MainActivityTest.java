/*
 * Robolectric tests of the main screen. Each test starts MainActivity, idles the main looper so
 * setup work settles, clicks a button or a list row, and checks the intent passed to the next
 * activity.
 */
package syranix.a3dcubelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.fragments.cube.CubeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Lets ButterKnife re-enable clicks, as the main thread does after every click.
     */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during setup, so the fragment lookup in the tests sees the
        // attached fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void sphereButtonOpensBackgroundSettingsForASphere() {
        MainActivity main = start();
        main.findViewById(R.id.sphere_wallpaper).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BackgroundSettings.class.getName(), intent.getComponent().getClassName());
        assertEquals(Types.SPHERE, intent.getSerializableExtra("type"));
        // A sphere started from this button carries no dirPath extra.
        assertNull(intent.getStringExtra("dirPath"));
    }

    @Test
    public void cubeEffectRowOpensBackgroundSettingsWithItsExtras() {
        MainActivity main = start();
        // The cube list is looked up inside the attached CubeFragment; if no CubeFragment is
        // attached, list stays null and the next line throws.
        ListView list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof CubeFragment)
                list = fragment.getView().findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 of the three is expected to open folder Side.CUBE1 with the rotation-falling
        // effect, and the click also sets the shared ResourceTypes type to cube.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BackgroundSettings.class.getName(), intent.getComponent().getClassName());
        assertEquals(Side.CUBE1, intent.getStringExtra("dirPath"));
        assertEquals(Types.CUBE, intent.getSerializableExtra("type"));
        assertEquals(Features.ROTATION_FALLING_EFFECT, intent.getSerializableExtra("features"));
        assertEquals(Types.CUBE, ResourceTypes.getInstance().getType());
    }
}
