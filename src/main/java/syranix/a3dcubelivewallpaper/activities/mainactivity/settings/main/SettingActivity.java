/*
 * Shows the current background and six side images, and sends the user to BackgroundSettings or
 * SideSettings to change them. onCreate reads a directory path and a Types value from the
 * launching intent, and every later step reuses those two. The title and icon follow CUBE or
 * SPHERE, the presenter gets the directory, and each outgoing intent carries both onward through
 * getBundle. Image loading waits for a storage-permission request. The SettingView callbacks
 * onLoadBackground and onLoadCubeSides then draw whatever files they are given into the bound
 * views. Loading starts in onCreate and again on each onResume.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.main;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.base.BaseActivity;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides.SideSettings;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.swipe.OnSwipeTouchListener;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.ecoinlib.OnCoinLibListener;
import syranix.a3dcubelivewallpaper.ecoinlib.eCoinLib;

import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class SettingActivity extends BaseActivity implements SettingView, OnCoinLibListener {

    public int i = 0;

    @BindView(R.id.frontImView)
    ImageView frontImView;
    @BindView(R.id.backImView)
    ImageView backImView;
    @BindView(R.id.leftImView)
    ImageView leftImView;
    @BindView(R.id.rightImView)
    ImageView rightImView;
    @BindView(R.id.topImView)
    ImageView topImView;
    @BindView(R.id.bottomImView)
    ImageView bottomImView;

    @BindView(R.id.text_setting_side)
    TextView textSides;
    @BindView(R.id.text_setting_background)
    TextView textBackground;

    @BindView(R.id.backgroundImView)
    ImageView backgroundImView;
    @BindView(R.id.backgroundIconChange)

    ImageView backgroundIconChange;
    @BindView(R.id.cubeBackgroundChange)
    ImageView cubeBackgroundChange;

    @BindView(R.id.cubeIcon)
    ImageView cubeIcon;

    @BindView(R.id.sides_choose_label)
    RelativeLayout sidesChooseLabel;

    @BindView(R.id.background_choose_label)
    RelativeLayout backgroundChooseLabel;


    /**
     * Holds the six side views in the order front, back, left, right, top, bottom. This order
     * matches the "0" to "5" side indexes the click handlers send and the file order
     * onLoadCubeSides expects. It stays null until onCreate fills it after binding.
     */
    private ImageView[] views = null;
    private SettingPresenter presenter = null;
    /**
     * Both are filled by initStrings from the launching intent and passed on unchanged in every
     * Bundle this screen builds.
     */
    private String recievedDirectory = "";
    private Types recievedType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Binding must come first, because loadTexts and the views array read the bound fields,
        // which are null before this call.
        ButterKnife.bind(this);

        // initStrings must run before loadTexts, which checks recievedType, and before the
        // presenter, which is handed recievedDirectory as a value when it is built.
        initStrings();
        loadTexts();

        views = new ImageView[]{frontImView, backImView, leftImView, rightImView, topImView, bottomImView};

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow acts like the system back key by calling onBackPressed, not by
        // navigating to a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "Back Button Pressed");
                onBackPressed();
            }
        });


        // presenter is null on every new instance, so onCreate always builds one here, after the
        // directory is known.
        if (presenter == null) {
            presenter = new SettingPresenter(getApplicationContext(), this, recievedDirectory);
        }

        // The instance is not stored; its results reach this activity only through the
        // OnCoinLibListener methods further down.
        new eCoinLib(getApplicationContext(), this);

        // Touch listeners go on before the first load; this loadElements call and the one in
        // onResume each start a permission request.
        loadSwipe();
        loadElements();
    }

    /**
     * A tap on either label opens its editor once, when the finger lifts, and so does a right
     * swipe. The sides label always opens side "0", the front.
     */
    private void loadSwipe() {
        backgroundChooseLabel.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                Intent intent = new Intent(SettingActivity.this, BackgroundSettings.class);
                intent.putExtras(getBundle());
                startActivity(intent);
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeBottom() {
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The base listener runs first. Only an ACTION_UP that it reports as unhandled
                // counts as a tap, so a gesture it consumed does not also start the editor here.
                boolean handled = super.onTouch(v, event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !handled) {
                    Intent intent = new Intent(SettingActivity.this, BackgroundSettings.class);
                    intent.putExtras(getBundle());
                    startActivity(intent);
                }
                return handled;
            }
        });
        sidesChooseLabel.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                Intent intent = new Intent(SettingActivity.this, SideSettings.class);
                intent.putExtras(getBundle("0"));
                startActivity(intent);
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeBottom() {
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same tap test as the background label above.
                boolean handled = super.onTouch(v, event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !handled) {
                    Intent intent = new Intent(SettingActivity.this, SideSettings.class);
                    intent.putExtras(getBundle("0"));
                    startActivity(intent);
                }
                return handled;
            }
        });

    }

    /**
     * Sets the label and icon from recievedType; any other value, null included, leaves the
     * layout's own text and icon in place.
     */
    private void loadTexts() {
        if (recievedType == Types.CUBE) {
            textSides.setText(getString(R.string.c_cube_im));
            cubeIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_cube_deliver));
        }
        if (recievedType == Types.SPHERE) {
            textSides.setText(getString(R.string.c_sphere_im));
            cubeIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_sphere_deliver));
        }
    }

    /**
     * Requires the launching intent to carry extras, since getExtras returns null otherwise and
     * getString then throws NullPointerException. A missing "dirPath" gives null, and a non-Types
     * value under "type" fails the cast with ClassCastException.
     */
    private void initStrings() {
        Bundle bundle = getIntent().getExtras();
        recievedDirectory = bundle.getString("dirPath");
        recievedType = (Types) bundle.getSerializable("type");
    }


    /**
     * Reloads on every resume, so images changed in the editors this screen opens show on return.
     * The first resume comes right after onCreate, which has already started one load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadElements();
    }


    private void loadElements() {
        loadImages();
    }

    private void loadImages() {
        // Read and write storage permissions are requested together. The presenter is called only
        // from onGrant, so a denial leaves the views unchanged and shows the need_permission
        // toast.
        PermissionCompat permissionCompat = new PermissionCompat.Builder(this)
                .addPermissions(new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Background first, then the sides; both reload on every grant, including
                        // the one after each resume.
                        presenter.loadBackground();
                        presenter.loadCubeImages();
                    }

                    @Override
                    public void onDenied(String permission) {
                        message(getString(R.string.need_permission));
                    }
                }).build();
        permissionCompat.request();


    }


    /**
     * Tapping the background preview opens BackgroundSettings with the same extras the background
     * label sends.
     */
    @OnClick(R.id.backgroundImView)
    public void onClick(View v) {
        Intent intent = new Intent(this, BackgroundSettings.class);
        intent.putExtras(getBundle());
        startActivity(intent);
    }

    /**
     * Rebuilds the extras this screen received, so the next screen sees the same directory and
     * type.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("dirPath", recievedDirectory);
        bundle.putSerializable("type", recievedType);
        return bundle;
    }

    /**
     * Adds the side index as a string under "cube_side". The six click handlers pass "0" for front
     * through "5" for bottom; for example, leftImView sends "2".
     */
    private Bundle getBundle(String second) {
        Bundle bundle = new Bundle();
        bundle.putString("cube_side", second);
        bundle.putString("dirPath", recievedDirectory);
        bundle.putSerializable("type", recievedType);
        return bundle;
    }

    /**
     * The side handlers below differ only in the index, and each must stay in step with the order
     * of the views array.
     */
    @OnClick(R.id.frontImView)
    public void frontImView() {
        Log.e("TAG", "1");
        Intent intent = new Intent(this, SideSettings.class);
        intent.putExtras(getBundle("0"));
        startActivity(intent);
    }


    @OnClick(R.id.backImView)
    public void backImView() {
        Intent intent = new Intent(this, SideSettings.class);
        intent.putExtras(getBundle("1"));
        startActivity(intent);
    }

    @OnClick(R.id.leftImView)
    public void leftImView() {
        Intent intent = new Intent(this, SideSettings.class);
        intent.putExtras(getBundle("2"));
        startActivity(intent);
    }

    @OnClick(R.id.rightImView)
    public void rightImView() {
        Intent intent = new Intent(this, SideSettings.class);
        intent.putExtras(getBundle("3"));
        startActivity(intent);
    }

    @OnClick(R.id.topImView)
    public void topImView() {
        Intent intent = new Intent(this, SideSettings.class);
        intent.putExtras(getBundle("4"));
        startActivity(intent);
    }

    @OnClick(R.id.bottomImView)
    public void bottomImView() {
        Intent intent = new Intent(this, SideSettings.class);
        intent.putExtras(getBundle("5"));
        startActivity(intent);
    }


    @Override
    public void onLoadBackground(File file) {
        // Scaled to 270 by 480, a 9:16 frame. Both cache policies are off, so a file rewritten at
        // the same path is read fresh rather than from Picasso's cache.
        Picasso.with(getApplicationContext()).load(file).resize(270, 480).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(backgroundImView);
    }

    /**
     * Maps a file to its MediaStore image URI by looking up the _ID whose DATA column equals the
     * absolute path. If no row exists but the file does, it inserts a row with that path and
     * returns the new URI; a missing file gives null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            // For a found row with _ID 42, the result is EXTERNAL_CONTENT_URI followed by "/42".
            // The cursor is closed before returning on both this path and the next.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id) );
        } else {
            if (cursor != null)
                cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Draws files[i] into views[i], so files must hold at least six entries in front, back, left,
     * right, top, bottom order. A shorter array throws ArrayIndexOutOfBoundsException, and extra
     * entries are ignored. Thumbnails are 150 by 150 with caching off, as for the background.
     */
    @Override
    public void onLoadCubeSides(File[] files) {

        for (int i = 0; i < views.length; i++) {
            Picasso.with(getApplicationContext()).load(files[i]).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).resize(150, 150).into(views[i]);
        }
    }

    /**
     * The three coin callbacks only write to the log; nothing on screen depends on them.
     */
    @Override
    public void onNeedMoreCoin() {
        Log.e("onLoad", "Sorry You cannot downlond File :)) You Don^t Have Enough Coin ");
    }

    @Override
    public void onEnoughCoin() {
        Log.e("onLoad", "Download File :)) You Enough Coin ");
    }

    @Override
    public void onLoadCoin(int coinCount) {
        Log.e("onLoad", "Loaded Coin " + coinCount);
    }


    /**
     * Two overloads: one shows a ready string, the other a string resource id that Toast resolves.
     */
    private void message(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void message(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


}
