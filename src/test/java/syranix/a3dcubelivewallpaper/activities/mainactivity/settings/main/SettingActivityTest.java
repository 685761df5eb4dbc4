/*
 * Tests the settings screen opened from MainActivity's settings menu item. The background and six
 * face previews must load, a tap on the top face must open the side editor, a tap or a swipe on a
 * label must start that label's editor once, and the stored coin count must reach the log.
 * openFromMain grants storage permissions and touches the CUBE1 json before building MainActivity.
 * It then builds SettingActivity from the intent the menu click started.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import syranix.a3dcubelivewallpaper.MainActivity;
import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides.SideSettings;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.json.JsonControl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Lets ButterKnife re-enable clicks, as the main thread does after every click.
     */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity openFromMain() {

        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both return values are discarded, so these calls matter only for what they do before
        // MainActivity is built.
        JsonControl.getBackgroundString(context, Side.CUBE1);
        JsonControl.getSidesString(context, Side.CUBE1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The menu item must open settings for the CUBE1 folder.
        assertEquals(Side.CUBE1, intent.getStringExtra("dirPath"));
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 100 times. Each round sleeps 50 ms of real time, for work off the main thread,
     * then advances the main looper by 250 ms so posted results land. That gives about 5 seconds
     * of wall time before assertNotNull fails.
     */
    private static void waitForImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void showsTheFolderAndATapOnTheTopFaceOpensItsEditor() throws Exception {
        SettingActivity activity = openFromMain();
        waitForImage(activity.backgroundImView);
        for (ImageView face : new ImageView[]{activity.frontImView, activity.backImView, activity.leftImView,
                activity.rightImView, activity.topImView, activity.bottomImView})
            waitForImage(face);

        activity.topImView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SideSettings.class.getName(), intent.getComponent().getClassName());
        // The top face is sent as the string "4"; SideSettingsTest checks that this value
        // preselects toggle 4.
        assertEquals("4", intent.getStringExtra("cube_side"));
        assertEquals(Side.CUBE1, intent.getStringExtra("dirPath"));
    }

    /**
     * Sends a down at (10,10), five moves of dx/5 each at 10 ms steps, and an up at 10+dx at 60
     * ms. With dx 0 this is a tap; with 250 it is a 250 px rightward drag. Then it drains every
     * started intent, so a double start shows up as a second list entry.
     */
    private static List<String> touchAndListStarted(SettingActivity activity, View label, float dx) {
        label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int step = 1; step <= 5; step++)
            label.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, 10 + dx * step / 5, 10, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
            started.add(intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void aTapOrARightSwipeOnALabelOpensItsEditorOnce() {
        SettingActivity activity = openFromMain();
        assertEquals(Collections.singletonList(BackgroundSettings.class.getName()),
                touchAndListStarted(activity, activity.backgroundChooseLabel, 0));
        assertEquals(Collections.singletonList(SideSettings.class.getName()),
                touchAndListStarted(activity, activity.sidesChooseLabel, 250));
    }

    @Test
    public void receivesTheStoredCoinCount() {
        // commit writes synchronously, so the stored count of 7 is in place before openFromMain
        // builds the screens.
        RuntimeEnvironment.getApplication().getSharedPreferences("ecoin", Context.MODE_PRIVATE)
                .edit().putInt("coin", 7).commit();
        openFromMain();
        boolean loaded = false;
        // Scans every log line under the onLoad tag for the exact message; the |= keeps loaded
        // true once any line matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("onLoad"))
            loaded |= item.msg.equals("Loaded Coin 7");
        assertEquals(true, loaded);
    }
}
