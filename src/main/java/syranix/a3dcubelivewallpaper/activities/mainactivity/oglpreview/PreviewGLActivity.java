/*
 * Shows a PreviewView for a directory whose path, type and features arrive as intent extras. Each
 * resume rebuilds the preview. When ResourceTypes.isPreview is 1, the activity marks the shared
 * state CHANGED and opens the system live wallpaper picker once, setting isPreview to 2 so later
 * resumes skip it. When the picker returns RESULT_OK, the directory's ref_json.txt and its files
 * are copied into the showroom directory, the shared state is written and the activity finishes.
 * Any other result writes NOT_CHANGED and finishes. onDestroy writes the shared state again
 * according to isSetted.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.oglpreview;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides.SideSettings;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.opengl.views.PreviewView;
import syranix.a3dcubelivewallpaper.shared.SharedUtil;
import syranix.a3dcubelivewallpaper.wallpapers.LiveWallpaper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PreviewGLActivity extends AppCompatActivity {

    /**
     * True only after the picker returned RESULT_OK; onDestroy uses it to pick CHANGED or
     * NOT_CHANGED.
     */
    private boolean isSetted = false;

    /**
     * The request code for the picker; onActivityResult acts only on this code.
     */
    public static final int DISMISSWAITINGDIALOG = 0;
    /**
     * Public and static, so the value set by initStrings stays reachable after this instance is
     * gone.
     */
    public static String recievedDirectory = "";
    private Types recievedType;
    private Features recievedFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        initStrings();

        // The check only logs; the activity goes on in either case.
        if (!isSupportGLES20()) {
            Log.e("LOG", "Does not support ES2.0");
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // After an OK result this repeats what onActivityResult already wrote. A destroy without
        // an OK result writes NOT_CHANGED.
        if (isSetted) {
            SharedUtil.setRealview(getApplicationContext());
            SharedUtil.setShared(getApplicationContext(), SharedUtil.CHANGED);
        } else
            SharedUtil.setShared(getApplicationContext(), SharedUtil.NOT_CHANGED);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A new PreviewView is built on every resume; on IOException the trace is printed and
            // the content view is left unchanged.
            setContentView(new PreviewView(this));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Setting isPreview to 2 stops the resume that follows the picker's return from opening
        // the picker again.
        if (ResourceTypes.isPreview == 1) {
            SharedUtil.setShared(getApplicationContext(), SharedUtil.CHANGED);
            openLiveWallPaper();
            ResourceTypes.isPreview = 2;
        }
    }

    //region INIT STRING
    private void initStrings() {
        // Extras must be present; getString gives null when "dirPath" is absent.
        Bundle bundle = this.getIntent().getExtras();
        recievedDirectory = bundle.getString("dirPath");
        recievedType = (Types) bundle.getSerializable("type");
        recievedFeature = (Features) bundle.getSerializable("features");
    }

    private boolean isSupportGLES20() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means ES 2.0,
        // and a device reporting 0x30000 (ES 3.0) also passes.
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

    //goto live wallpper chooser
    public void openLiveWallPaper() {

        Intent intent = new Intent();

        // Above API 15, the picker opens directly on this app's LiveWallpaper; older versions show
        // the general chooser.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(getPackageName(), LiveWallpaper.class.getCanonicalName()));
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        }
        // The result arrives in onActivityResult under DISMISSWAITINGDIALOG.
        startActivityForResult(intent, DISMISSWAITINGDIALOG);
    }

    //endregion

    //region RESULT OF CHOOSER-> return a message for user
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On RESULT_OK the files are transferred first, then the shared state is written, then the
        // activity finishes. The success toast follows a completed copy; a failed copy shows the
        // error toast instead.
        if (requestCode == DISMISSWAITINGDIALOG) {
            if (resultCode == RESULT_OK) {
                try {
                    transferFiles();
                    Toast.makeText(getApplicationContext(), R.string.succesfully_set_wallpaper, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
                }

                // The shared state is written even when the copy failed.
                SharedUtil.setRealview(getApplicationContext());
                SharedUtil.setShared(getApplicationContext(), SharedUtil.CHANGED);
                finish();

                // finish() only schedules the close, so the code after it still runs.
                try {
                    setContentView(new PreviewView(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SideSettings.showAds = true;
                isSetted = true;

            } else {
                // Cancel path: nothing is copied and isSetted stays false.
                SharedUtil.setRealview(getApplicationContext());
                SharedUtil.setShared(getApplicationContext(), SharedUtil.NOT_CHANGED);
                isSetted = false;
                finish();
            }
        }
    }

    /**
     * Json data labels transferred to real location.
     *
     * @throws IOException
     */
    private void transferFiles() throws IOException {

        // The directory's ref_json.txt replaces the showroom's JSON file.
        File src = FileUtilz.getOutMediaFile(getApplicationContext(), FileUtilz.accomplish(recievedDirectory, "ref_json.txt"));
        File dst = FileUtilz.getOutMediaFile(getApplicationContext(), FileUtilz.accomplish(Side.SHOWROOM, Side.showroomJson));

        FileUtilz.transferTo(src, dst);



        File dest = FileUtilz.getOutMediaFile(getApplicationContext(), Side.SHOWROOM);
        File srcf = FileUtilz.getOutMediaFile(getApplicationContext(), recievedDirectory);

        ArrayList<File> dstList = FileUtilz.getListFiles(dest);
        ArrayList<File> srcList = FileUtilz.getListFiles(srcf);

        // Copies by position, one source file per file already in the showroom; for example, 3
        // showroom files take the first 3 source files. Both listings must be in matching order,
        // and srcList must have at least dstList.size() entries. No new showroom files are
        // created.
        for (int i = 0; i < dstList.size(); i++) {
            FileUtilz.transferTo(srcList.get(i), dstList.get(i));

        }
    }

    //endregion
}
