/*
 * Feeds OnSwipeTouchListener a synthetic drag and records which swipe callbacks fire. The test
 * checks that a drag goes to its longer axis and its direction, and that a short drag fires
 * nothing.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.swipe;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnSwipeTouchListenerTest {

    /**
     * Sends a down at (300,300), five moves of dx/5 and dy/5 at 10 ms steps, and an up at 60 ms.
     * Each callback appends its name, so two calls would show up concatenated.
     */
    private static String fling(float dx, float dy) {
        final StringBuilder swipes = new StringBuilder();
        OnSwipeTouchListener listener = new OnSwipeTouchListener(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSwipeRight() {
                swipes.append("right");
            }

            @Override
            public void onSwipeLeft() {
                swipes.append("left");
            }

            @Override
            public void onSwipeTop() {
                swipes.append("top");
            }

            @Override
            public void onSwipeBottom() {
                swipes.append("bottom");
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int step = 1; step <= 5; step++)
            listener.onTouch(view, MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, 300 + dx * step / 5, 300 + dy * step / 5, 0));
        listener.onTouch(view, MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
        return swipes.toString();
    }

    @Test
    public void flingGoesToItsLongerAxisAndDirection() {
        assertEquals("right", fling(250, 40));
        assertEquals("left", fling(-250, 40));
        // A negative dy means top, since screen y grows downward.
        assertEquals("top", fling(40, -250));
        assertEquals("bottom", fling(-40, 250));
        // A 60 px drag over 60 ms must fire nothing, while the 250 px drags above each fire once.
        assertEquals("", fling(60, 10));
    }
}
