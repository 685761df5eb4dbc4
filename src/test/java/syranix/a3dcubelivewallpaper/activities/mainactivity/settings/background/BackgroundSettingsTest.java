/*
 * Robolectric tests drive the background editor for the CUBE1 folder along three paths: applying a
 * history image picked from its gallery, taking a camera photo, and a round trip through
 * ShowGallery and uCrop. Each test builds the editor with editor() and drains the main looper with
 * idle() before reading views. It then acts on views and checks files on disk under the app's
 * media folder. The public image helper writes single-colour JPEGs as known inputs, so byte
 * comparisons show which file was copied. SideSettingsTest uses the same helper.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.gallery.ShowGallery;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.images.ImageModel;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSettingsTest {

    /**
     * Lets ButterKnife re-enable clicks, as the main thread does after every click.
     */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A JPEG of one colour, saved at path under the app's files.
     */
    public static File image(String path, int color) {
        // A 9 by 16 bitmap keeps the files small, and eraseColor fills every pixel, so images of
        // different colours give different bytes.
        Bitmap bitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = FileUtilz.getOutMediaFile(RuntimeEnvironment.getApplication(), path);
        FileUtilz.save(file, bitmap);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the ImageModel file in each child's tag with file, so every gallery child must
     * carry an ImageModel tag or the cast throws. Throwing AssertionError when none matches lets a
     * test call this just to assert presence.
     */
    private static View galleryView(LinearLayout gallery, File file) {
        for (int i = 0; i < gallery.getChildCount(); i++)
            if (((ImageModel) gallery.getChildAt(i).getTag()).getFile().equals(file))
                return gallery.getChildAt(i);
        throw new AssertionError("not in the gallery: " + file);
    }

    /**
     * Passes dirPath CUBE1 and type CUBE the way a caller opens the editor. setup() runs create,
     * start and resume. The controller is returned so the crop test can drive the editor's
     * lifecycle by hand.
     */
    private static ActivityController<BackgroundSettings> editor() {
        Bundle extras = new Bundle();
        extras.putString("dirPath", Side.CUBE1);
        extras.putSerializable("type", Types.CUBE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundSettings.class).putExtras(extras);
        return Robolectric.buildActivity(BackgroundSettings.class, intent).setup();
    }

    @Test
    public void selectedGalleryImageAppliedBecomesTheBackground() throws Exception {
        // The red history image is written before the editor is built, so it already exists when
        // the editor fills its gallery during setup.
        File chosen = image(FileUtilz.accomplish(Side.HISTORY_BACKGROUND, "history_1.jpg"), Color.RED);
        BackgroundSettings activity = editor().get();
        idle();
        galleryView(activity.galleryLayout, chosen).performClick();
        // Draining the looper between the two clicks lets ButterKnife re-enable clicks; without it
        // the second click could be dropped.
        idle();
        activity.findViewById(R.id.set_image_label).performClick();

        // Byte equality with the chosen file shows that the background under CUBE1 is a copy of
        // the chosen file's exact bytes.
        File background = FileUtilz.getOutMediaFile(activity, FileUtilz.accomplish(Side.CUBE1, Side.BACKGROUNDPATH));
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), Files.readAllBytes(background.toPath()));
    }

    @Test
    public void cameraPhotoIntoTheHistoryJoinsTheGallery() throws Exception {
        BackgroundSettings activity = editor().get();
        idle();
        // Counting first makes the check relative, whatever history images already exist.
        int before = activity.galleryLayout.getChildCount();
        activity.findViewById(R.id.fabCamera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT is the Uri the editor asked the camera to write to. The test plays the
        // camera by writing a green JPEG's bytes there.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(image("photo.jpg", Color.GREEN).toPath()));
        }
        // The result carries null data, so the editor must read the photo through the Uri it chose
        // rather than from the returned intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(before + 1, activity.galleryLayout.getChildCount());
        // The new view is expected at index before, that is, appended after the existing ones.
        File added = ((ImageModel) activity.galleryLayout.getChildAt(before).getTag()).getFile();
        assertEquals(FileUtilz.getOutMediaFile(activity, Side.HISTORY_BACKGROUND), added.getParentFile());
        assertTrue(added.length() > 0);
    }

    private static ActivityController<ShowGallery> openGallery(BackgroundSettings activity) {
        activity.findViewById(R.id.fabGallery).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The default 0 makes a missing which_activity extra fail the check.
        assertEquals(1, intent.getIntExtra("which_activity", 0));
        // Storage permissions are granted before the gallery is built, so its setup runs with them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(ShowGallery.class, intent).setup();
    }

    /**
     * Taps the first grid cell and returns the intent that starts uCrop.
     */
    private static Intent tapFirstImage(ShowGallery gallery) {
        // Drains posted work so the grid has its cells before the first one is read.
        idle();
        RecyclerView grid = gallery.findViewById(R.id.my_recycler_view);
        View cell = grid.getChildAt(0);
        // getLeft and getTop are relative to the grid, so this is the centre of the first cell in
        // the grid's own coordinates, where the touch events are dispatched.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 10 ms apart at the same point are sent to the grid itself instead of
        // calling performClick on the cell, so the grid's own touch handling must recognise the
        // tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void cropRoundTripAddsTheCropToTheAskingEditor() throws Exception {
        ActivityController<BackgroundSettings> editor = editor();
        BackgroundSettings activity = editor.get();
        idle();
        int before = activity.galleryLayout.getChildCount();
        ActivityController<ShowGallery> galleryController = openGallery(activity);
        // Pausing and stopping the editor puts it in the background while the gallery is in front;
        // the restart on the return trip needs that stopped state.
        editor.pause().stop();
        ShowGallery gallery = galleryController.get();

        Intent crop = tapFirstImage(gallery);
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The output Uri is a file Uri. Writing a blue JPEG to its path stands in for uCrop's
        // result.
        File cropped = new File(output.getPath());
        Files.write(cropped.toPath(), Files.readAllBytes(image("crop.jpg", Color.BLUE).toPath()));
        shadowOf(gallery).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // After the crop is handled, the temporary crop file must no longer exist.
        assertFalse(cropped.exists());
        // ShowGallery.selectedFile holds the file the gallery put into the history folder.
        File history = ShowGallery.selectedFile;
        assertEquals(FileUtilz.getOutMediaFile(activity, Side.HISTORY_BACKGROUND), history.getParentFile());
        Intent back = shadowOf(gallery).getNextStartedActivity();
        assertEquals(BackgroundSettings.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP asks the system to bring back the existing editor instead of
        // stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // newIntent hands back to the same editor instance through onNewIntent, then restart and
        // resume. The gallery must then be one view longer and contain the history file.
        editor.newIntent(back).restart().resume();
        assertEquals(before + 1, activity.galleryLayout.getChildCount());
        galleryView(activity.galleryLayout, history);
        // The editor's own intent still targets CUBE1 after the round trip.
        assertEquals(Side.CUBE1, activity.getIntent().getStringExtra("dirPath"));
    }

    @Test
    public void cropErrorShowsItsMessage() {
        BackgroundSettings activity = editor().get();
        ShowGallery gallery = openGallery(activity).get();
        Intent crop = tapFirstImage(gallery);
        // The error result carries a Throwable under EXTRA_ERROR. The toast must show exactly its
        // message.
        shadowOf(gallery).receiveResult(crop, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("crop failed")));
        assertEquals("crop failed", ShadowToast.getTextOfLatestToast());
    }
}
