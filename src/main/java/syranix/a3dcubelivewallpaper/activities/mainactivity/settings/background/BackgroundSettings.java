package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.base.BaseActivity;
import syranix.a3dcubelivewallpaper.activities.mainactivity.gallery.ShowGallery;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides.SideSettings;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.images.ImageModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Background editor: the folder's current background, the background history gallery, and the
 * gallery and camera buttons that add to it. SideSettings builds on the same screen.
 */
public class BackgroundSettings extends BaseActivity implements BackgroundView {
    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.backgroundImView)
    public ImageView backgroundImageView;
    @BindView(R.id.galleryLayout)
    public LinearLayout galleryLayout;

    protected String directory = Side.CUBE1;
    protected Types recievedType;
    protected Features recievedFeatures;
    private BackgroundPresenter presenter = null;
    private File cameraFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        initStrings();
        loadPresenter();
    }

    /**
     * WallpaperFragment sends no "dirPath": the folder is then cube1, the one AllSettingActivity
     * writes.
     */
    private void initStrings() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        if (bundle.getString("dirPath") != null)
            directory = bundle.getString("dirPath");
        recievedType = (Types) bundle.getSerializable("type");
        recievedFeatures = (Features) bundle.getSerializable("features");
    }

    protected int getLayoutId() {
        return R.layout.activity_background_settings;
    }

    protected void loadPresenter() {
        presenter = new BackgroundPresenter(getApplicationContext(), this, directory);
        presenter.init();
    }

    protected void selectImageModel(ImageModel model) {
        presenter.setSelectedImageModel(model);
    }

    protected void addModel(File file) {
        presenter.addModel(file);
    }

    protected void showFile(File file) {
        presenter.setCurrentFile(file);
        presenter.loadBackground();
    }

    protected String getHistoryFolder() {
        return Side.HISTORY_BACKGROUND;
    }

    protected int getWhichActivity() {
        return 1;
    }

    /**
     * A crop made in ShowGallery joins this editor's gallery and is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ShowGallery.isCropped && ShowGallery.selectedFile != null) {
            ShowGallery.isCropped = false;
            addModel(ShowGallery.selectedFile);
            showFile(ShowGallery.selectedFile);
        }
    }

    /**
     * Makes the selected image the folder's background.
     */
    @OnClick(R.id.set_image_label)
    public void clickOkButton() {
        File background = FileUtilz.getOutMediaFile(getApplicationContext(), FileUtilz.accomplish(directory, Side.BACKGROUNDPATH));
        try {
            FileUtilz.transferTo(presenter.getCurrentFile(), background);
        } catch (IOException e) {
            e.printStackTrace();
        }
        presenter.setCurrentFile();
        presenter.loadBackground();
    }

    @OnClick(R.id.fabForward)
    public void fabForwardButton() {
        startActivity(new Intent(this, SideSettings.class).putExtras(getIntent()));
    }

    @OnClick(R.id.fabBack)
    public void fabBackButton() {
        finish();
    }

    @OnClick(R.id.fabGallery)
    public void clickGallery() {
        startActivity(new Intent(this, ShowGallery.class).putExtra("which_activity", getWhichActivity()));
    }

    /**
     * The camera app writes its photo straight into the history folder.
     */
    @OnClick(R.id.fabCamera)
    public void clickCamera() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        cameraFile = FileUtilz.getOutMediaFile(getApplicationContext(),
                FileUtilz.accomplish(getHistoryFolder(), "camera_" + timeStamp + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile.exists())
            addModel(cameraFile);
    }

    @Override
    public void onLoadBackgroundImage(File file) {
        Picasso.with(getApplicationContext()).load(file).resize(270, 480).centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(backgroundImageView);
    }

    @Override
    public void onLoadBackgroundImage(Bitmap bitmap) {
        backgroundImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadGalleryViews(ArrayList<ImageModel> imageModel) {
        for (ImageModel model : imageModel)
            onLoadGalleryView(model);
    }

    @Override
    public void onLoadGalleryView(ImageModel imageModel) {
        ImageView imageView = new ImageView(this);
        imageView.setTag(imageModel);
        imageView.setPadding(4, 4, 4, 4);
        galleryLayout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Picasso.with(getApplicationContext()).load(imageModel.getFile()).resize(150, 150).centerCrop().into(imageView);
    }

    @Override
    public void onLoadModelToGallery(ImageModel imageModel) {
        onLoadGalleryView(imageModel);
    }

    @Override
    public void onSetClickListeners(ArrayList<ImageModel> imageModel) {
        for (ImageModel model : imageModel)
            onSetClickListener(model);
    }

    @Override
    public void onSetClickListeners(ImageModel imageModel) {
        onSetClickListener(imageModel);
    }

    @Override
    public void onSetClickListener(final ImageModel imageModel) {
        galleryLayout.findViewWithTag(imageModel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImageModel(imageModel);
            }
        });
    }
}
