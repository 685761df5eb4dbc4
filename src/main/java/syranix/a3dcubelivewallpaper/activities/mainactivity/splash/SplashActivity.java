/*
 * Shows a splash screen and asks for storage, network and boot permissions. Once they are granted,
 * it prepares the wallpaper's files on a worker thread and then opens MainActivity. That work
 * makes sure the CUBE1 background and side images exist, copying bundled drawables where they are
 * missing. It then writes json.txt, copies it to the showroom json path if that is absent, and
 * writes CUBE1's ref_json.txt. Existing files are left untouched, so later launches only fill in
 * what is missing, and the static Paths.SidesPath is filled along the way.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.splash;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.JsonWriter;
import android.widget.Toast;

import syranix.a3dcubelivewallpaper.MainActivity;
import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.base.BaseActivity;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.utils.Paths;
import syranix.a3dcubelivewallpaper.files.control.DirectoryControl;
import syranix.a3dcubelivewallpaper.files.control.DirectoryType;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.files.description.Desc;

import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // The file work only starts from onGrant, so nothing is written to storage until the
        // permission library reports the requested permissions as granted.
        PermissionCompat permissionCompat = new PermissionCompat.Builder(this)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED})
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Runs loadDirectories off the main thread; the task itself moves on to
                        // MainActivity when it is done.
                        new BackgroundTask().execute();
                    }

                    @Override
                    public void onDenied(String permission) {
                        // On denial only a toast is shown and no task is started, so the app stays
                        // on the splash screen.
                        message(getString(R.string.need_permission));
                    }
                })
                .build();
        permissionCompat.request();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void message(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters here: json.txt must be written before it can be copied to the showroom
     * location, and the copy is skipped when a showroom file is already present, so an existing
     * one is never replaced.
     */
    private void loadDirectories() {
        DirectoryType[] types = {
                new DirectoryType(Side.CUBE1, Desc.CUBESIDE),
                new DirectoryType(Side.BACKGROUND, Desc.BACKGROUND),
                new DirectoryType(Side.CUBEGALLERY, Desc.CUBEBACKGROUND),
                new DirectoryType(Side.SHOWROOM, Desc.SHOWROOM),
                new DirectoryType(Side.HISTORY_BACKGROUND, Desc.HISTORY),
                new DirectoryType(Side.HISTORY_SIDES, Desc.HISTORY),
        };
        DirectoryControl directoryControl = new DirectoryControl(getApplicationContext(), types);
        try {
            // Both arguments are evaluated before jsonWrite checks for json.txt, so the CUBE1
            // background and six side images are created if missing even when json.txt already
            // exists.
            jsonWrite(getBackgroundString(Side.CUBE1), getSidesString(Side.CUBE1));
        } catch (IOException e) {
            // Failures are only logged, and the copy below still runs.
            e.printStackTrace();
        }
        File src = FileUtilz.getOutMediaFile(getApplicationContext(), "json.txt");
        File dst = FileUtilz.getOutMediaFile(getApplicationContext(), FileUtilz.accomplish(Side.SHOWROOM, Side.showroomJson));
        if (!dst.exists()) {
            try {
                FileUtilz.transferTo(src, dst);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only CUBE1 is listed, with the rotation effect and cube type that writeJson stores in
        // its feature and type fields.
        DirectoryType[] typeses = {
                new DirectoryType(Side.CUBE1, Desc.CUBESIDE, Side.ROTATION_EFFECT, Side.CUBE),
        };
        try {
            writeJson(typeses);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Writes one ref_json.txt under each type's name, holding the background path, six side paths,
     * feature and type; when a type's file already exists the loop ends there.
     */
    private void writeJson(DirectoryType[] directoryTypes) throws IOException {
        for (DirectoryType t : directoryTypes) {
            File file = FileUtilz.getOutMediaFile(getApplicationContext(), FileUtilz.accomplish(t.getName(), "ref_json.txt"));
            if (file.exists())
                break;
            // These calls also create any missing images and replace Paths.SidesPath with this
            // type's side paths.
            String background = getBackgroundString(t.getName());
            String[] strings = getSidesString(t.getName());
            OutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
            try (JsonWriter writer = new JsonWriter(new OutputStreamWriter(outputStream, "UTF-8"))) {
                writer.setIndent("  ");
                writer.beginObject();
                writer.name("background").value(background);
                // strings needs at least six entries, which getSidesString always returns.
                writer.name("side1").value(strings[0]);
                writer.name("side2").value(strings[1]);
                writer.name("side3").value(strings[2]);
                writer.name("side4").value(strings[3]);
                writer.name("side5").value(strings[4]);
                writer.name("side6").value(strings[5]);
                writer.name("feature").value(t.getFeatures());
                writer.name("type").value(t.getTypes());
                writer.endObject();
            } catch (IOException e) {
                // A partly written file would be kept as it is by the exists check above.
                file.delete();
                throw e;
            }
        }
    }

    /**
     * Same layout as writeJson, but for one fixed json.txt with the rotation effect and cube type
     * hard-coded; an existing file is kept whatever the arguments are.
     */
    private void jsonWrite(String background, String[] strings) throws IOException {
        File file = FileUtilz.getOutMediaFile(getApplicationContext(), "json.txt");
        if (!file.exists()) {
            OutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
            try (JsonWriter writer = new JsonWriter(new OutputStreamWriter(outputStream, "UTF-8"))) {
                writer.setIndent("  ");
                writer.beginObject();
                writer.name("background").value(background);
                writer.name("side1").value(strings[0]);
                writer.name("side2").value(strings[1]);
                writer.name("side3").value(strings[2]);
                writer.name("side4").value(strings[3]);
                writer.name("side5").value(strings[4]);
                writer.name("side6").value(strings[5]);
                writer.name("feature").value(Side.ROTATION_EFFECT);
                writer.name("type").value(Side.CUBE);
                writer.endObject();
            } catch (IOException e) {
                // A partly written file would be kept as it is by the exists check above.
                file.delete();
                throw e;
            }
        }
    }

    /**
     * Returns the absolute paths of the six side images under rootPath, in Side.cubeSidePath
     * order, and stores the same paths in the static Paths.SidesPath; any side missing on storage
     * is first written from a bundled drawable.
     */
    private String[] getSidesString(String rootPath) {
        FileUtilz.directoryControl(getApplicationContext(), rootPath);
        String[] filenames = new String[6];
        // A new array is assigned on every call, so readers see the paths of the last rootPath
        // processed.
        Paths.SidesPath = new String[6];
        for (int i = 0; i < 6; i++) {
            String path = FileUtilz.accomplish(rootPath, Side.cubeSidePath[i]);
            File pictureFile = FileUtilz.getOutMediaFile(getApplicationContext(), path);
            // Missing side images are created from the bundled drawables
            if (!pictureFile.exists()) {
                Resources resources = this.getResources();
                int index = i % 6;
                // Side i uses images[i]: side 0 gets c11, side 1 gets c13, and so on up to side 5
                // with c17; since i stays below 6, index equals i.
                int[] images = new int[]{R.drawable.c11,
                        R.drawable.c13,
                        R.drawable.c14,
                        R.drawable.c15,
                        R.drawable.c16,
                        R.drawable.c17};
                Bitmap bitmap = BitmapFactory.decodeResource(resources, images[index]);
                FileUtilz.save(pictureFile, bitmap);
            }
            // The path is resolved again after the possible save; it yields the same absolute path
            // for the returned name.
            pictureFile = FileUtilz.getOutMediaFile(getApplicationContext(), path);
            filenames[i] = pictureFile.getAbsolutePath();
            Paths.SidesPath[i] = pictureFile.getAbsolutePath();
        }
        return filenames;
    }

    /**
     * Writes the bundled bg17 drawable when rootPath's background image is absent, then returns
     * that image's absolute path.
     */
    private String getBackgroundString(String rootPath) {
        FileUtilz.directoryControl(getApplicationContext(), rootPath);
        String path = FileUtilz.accomplish(rootPath, Side.BACKGROUNDPATH);
        File pictureFile = FileUtilz.getOutMediaFile(getApplicationContext(), path);
        if (!pictureFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg17);
            FileUtilz.save(pictureFile, bitmap);
        }
        return FileUtilz.getOutMediaFile(getApplicationContext(), path).getAbsolutePath();
    }

    public class BackgroundTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            loadDirectories();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }
}
