/*
 * Lists the images in the background media directory as a two-column grid and lets the user crop
 * one with uCrop. The "which_activity" extra chooses the mode: 1 means background, with a 9:16
 * crop and the background history folder; any other value means sides, with a 1:1 crop and the
 * sides history folder. A tap asks for storage permissions and then starts the crop. A successful
 * crop is copied from the cache to a timestamped history file and published through the static
 * selectedFile and isCropped fields. The requesting settings activity is then brought back to the
 * front. controlBundle has to run before any crop starts, because isBackground decides the ratio,
 * the folder and the return target.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.gallery;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.base.BaseActivity;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides.SideSettings;
import syranix.a3dcubelivewallpaper.adapters.ShowGalleryAdapter;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.utils.RecyclerItemClickListener;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;

import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowGallery extends BaseActivity {

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.google_progress)
    ProgressBar mProgressBar;

    /**
     * Set only after a successful crop, and null after a failed one. It is static, so it outlives
     * this activity instance.
     */
    public static File selectedFile;
    private RecyclerView.Adapter mAdapter;
    /**
     * Set only in controlBundle and read in basisConfig, copyFileToDownloads and onActivityResult.
     */
    private boolean isBackground = false;
    /**
     * Set to true after every RESULT_OK crop, even when saving failed and selectedFile stayed
     * null; this class never resets it.
     */
    public static boolean isCropped = false;
    /**
     * The adapter and the click handler share this list, so a tapped position indexes the same
     * file that is shown.
     */
    private List<File> files = new ArrayList<>();

    private String TAG = "ShowGallery";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_gallery);
        ButterKnife.bind(this);
        // The starting intent must carry extras: getExtras() returns null without them, and
        // controlBundle dereferences the result.
        controlBundle();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The list comes from the background media directory in both modes; only the crop settings
        // and the history folder differ.
        files = FileUtilz.getListFiles(FileUtilz
                .getOutMediaFile(getApplicationContext(), Side.BACKGROUND));

        for(File f : files) {
            Log.e(TAG, "path : " + f.getAbsolutePath());
        }

        // The list is built synchronously above, so nothing is left loading by the time the
        // progress bar is hidden.
        mProgressBar.setVisibility(View.INVISIBLE);


        mRecyclerView.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ShowGalleryAdapter(files);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, final int position) {

                        // Permission is requested on every tap, and the crop starts only from
                        // onGrant; a denial just shows a toast.
                        new PermissionCompat.Builder(ShowGallery.this)
                                .addPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                                    @Override public void onGrant() {
                                        File file = files.get(position);


                                        Uri mUri = Uri.fromFile(file);
                                        Log.e(TAG, mUri.getPath());

                                        startCropActivity(mUri);
                                    }

                                    @Override public void onDenied(String permission) {
                                        Toast.makeText(ShowGallery.this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .build()
                                .request();

                    }
                })
        );
    }

    private void controlBundle() {
        // Bundle.getInt returns 0 for a missing key, so a missing extra selects sides mode.
        if (getIntent().getExtras().getInt("which_activity") == 1)
            isBackground = true;
        else
            isBackground = false;
    }

    private void message(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleCropResult runs before isCropped is set and before navigation, so selectedFile
        // already holds the result or null when the settings activity resumes.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
            UCrop.getOutput(data);
            isCropped = true;
            // The editor that asked is brought back with its own extras, not opened again.
            if (isBackground) {
                startActivity(new Intent(ShowGallery.this, BackgroundSettings.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                startActivity(new Intent(ShowGallery.this, SideSettings.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void startCropActivity(@NonNull Uri uri) {

        // The name is fixed in the cache directory, so each crop overwrites the output of the
        // previous one.
        String destinationFileName = "SampleCropBackgroundImage";
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        uCrop.start(ShowGallery.this);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {

        if (isBackground) {
            // 9:16 is portrait for backgrounds, and 1:1 is square for side images.
            uCrop = uCrop.withAspectRatio(9, 16);
        } else {
            uCrop = uCrop.withAspectRatio(1, 1);
        }
        return uCrop;
    }

    /**
     * Sometimes you want to adjust more options, it's done via {@link com.yalantis.ucrop.UCrop.Options} class.
     */

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);

        options.setHideBottomControls(false);
        // With free-style off, the user cannot change the ratio chosen in basisConfig.
        options.setFreeStyleCropEnabled(false);

        // A 9:16 result fits exactly into 1080 by 1920, because 1080/9 = 120 and 1920/16 = 120.
        options.withMaxResultSize(1080, 1920);
        return uCrop.withOptions(options);
    }

    private void handleCropResult(@NonNull Intent result) {
        // Cleared first, so a crop that is not saved leaves no earlier file for the editor to add.
        selectedFile = null;
        final Uri resultUri = UCrop.getOutput(result);
        // With no output URI, only a toast appears and selectedFile stays null.
        if (resultUri != null) {
            saveCroppedImage(resultUri);
        } else {
            message(R.string.toast_cannot_retrieve_cropped_image);
        }
    }

    private void message(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            message(cropError.getMessage());
        } else {
            message(R.string.toast_unexpected_error);
        }
    }

    private void saveCroppedImage(Uri uri) {

        // Only file: URIs are copied; any other scheme gets the generic error toast.
        if (uri != null && uri.getScheme().equals("file")) {
            try {
                copyFileToDownloads(uri);
            } catch (Exception e) {
                // A failed copy is only reported, so selectedFile stays null, as handleCropResult
                // left it.
                message(e.getMessage());
                Log.e(TAG, uri.toString(), e);
            }
        } else {
            message(getString(R.string.toast_unexpected_error));
        }
    }

    private void copyFileToDownloads(Uri croppedFileUri) throws Exception {

        // The yyyyMMdd_HHmmss stamp makes names sort by time. Two crops in the same second give
        // the same name, and the second copy truncates the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageName = "history_" + timeStamp + ".jpg";
        String historyPath;
        if (isBackground)
            historyPath = FileUtilz.accomplish(Side.HISTORY_BACKGROUND, imageName);
        else
            historyPath = FileUtilz.accomplish(Side.HISTORY_SIDES, imageName);

        File historySave = FileUtilz.getOutMediaFile(getApplicationContext(), historyPath);
        try (FileInputStream in = new FileInputStream(new File(croppedFileUri
                .getPath()));
             FileOutputStream out = new FileOutputStream(historySave)) {
            FileChannel inchannel = in.getChannel();
            FileChannel outchannel = out.getChannel();
            // Copies the whole cropped file in a single call, starting at offset 0. Both streams
            // are closed afterwards, also when the copy fails.
            inchannel.transferTo(0, inchannel.size(), outchannel);
        }
        // This is reached only after the copy finished, so a failed copy leaves the cache file in
        // place, and the next crop overwrites it.
        File file = new File(croppedFileUri.getPath());
        if (file != null) {
            file.delete();
        }
        // Assigned last, so only a fully copied history file is published.
        selectedFile = historySave;
    }
}
