package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundSettings;
import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.setting.AllSettingActivity;
import syranix.a3dcubelivewallpaper.ads.AdsUtils;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.images.ImageModel;

import java.io.File;
import java.util.List;

/**
 * Side editor: the six faces of the folder, toggles that choose the current face, and the side
 * history gallery whose images go onto it.
 */
public class SideSettings extends BackgroundSettings implements SideView {
    /**
     * Set by PreviewGLActivity; the next resume shows ads once and clears it.
     */
    public static boolean showAds = false;

    @BindView(R.id.fab_menu)
    FloatingActionsMenu fabMenu;
    @BindView(R.id.frontImView)
    ImageView front;
    @BindView(R.id.backImView)
    ImageView back;
    @BindView(R.id.leftImView)
    ImageView left;
    @BindView(R.id.rightImView)
    ImageView right;
    @BindView(R.id.topImView)
    ImageView top;
    @BindView(R.id.bottomImView)
    ImageView bottom;
    @BindView(R.id.frontToggleButton)
    ToggleButton frontToggleButton;
    @BindView(R.id.backToggleButton)
    ToggleButton backToggleButton;
    @BindView(R.id.leftToggleButton)
    ToggleButton leftToggleButton;
    @BindView(R.id.rightToggleButton)
    ToggleButton rightToggleButton;
    @BindView(R.id.topToggleButton)
    ToggleButton topToggleButton;
    @BindView(R.id.bottomToggleButton)
    ToggleButton bottomToggleButton;
    /**
     * Face order: front 0, back 1, left 2, right 3, top 4, bottom 5.
     */
    @BindViews({R.id.frontToggleButton, R.id.backToggleButton, R.id.leftToggleButton,
            R.id.rightToggleButton, R.id.topToggleButton, R.id.bottomToggleButton})
    List<ToggleButton> listToggleButtons;

    private SidePresenter presenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_side_settings;
    }

    /**
     * "cube_side" preselects a face; without it the front is current.
     */
    @Override
    protected void loadPresenter() {
        presenter = new SidePresenter(getApplicationContext(), this, directory);
        presenter.loadCubeSideImages();
        String cubeSide = getIntent().getStringExtra("cube_side");
        selectFace(cubeSide == null ? 0 : Integer.parseInt(cubeSide));
    }

    private void selectFace(int index) {
        for (int i = 0; i < listToggleButtons.size(); i++)
            listToggleButtons.get(i).setChecked(i == index);
        presenter.setCurrentIndex(index);
    }

    private ImageView[] getFaces() {
        return new ImageView[]{front, back, left, right, top, bottom};
    }

    @Override
    protected void selectImageModel(ImageModel model) {
        presenter.setSelectedImageModel(model);
    }

    @Override
    protected void addModel(File file) {
        presenter.addModel(file);
    }

    @Override
    protected void showFile(File file) {
        presenter.setCurrentFile(file);
    }

    @Override
    protected String getHistoryFolder() {
        return Side.HISTORY_SIDES;
    }

    @Override
    protected int getWhichActivity() {
        return 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showAds) {
            AdsUtils.getInstance().showAds();
            showAds = false;
        }
    }

    public void clickToggleButton(View view) {
        selectFace(listToggleButtons.indexOf(view));
    }

    @OnClick(R.id.backgroundImView)
    public void backgroundImageClick() {
        fabMenu.collapse();
    }

    /**
     * Puts the shown image on the current face.
     */
    @Override
    public void clickOkButton() {
        presenter.setCubeSideBitmap();
    }

    @Override
    public void fabForwardButton() {
        presenter.saveCubeSideImage(getFaces());
    }

    @Override
    public void onLoadCubeSides(File[] files) {
        for (int i = 0; i < files.length; i++)
            onLoadCubeSideBitmap(i, files[i]);
    }

    @Override
    public void onLoadCubeSideBitmap(int index, File file) {
        Picasso.with(getApplicationContext()).load(file).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).resize(150, 150).into(getFaces()[index]);
    }

    @Override
    public void onSavedImage() {
        startActivity(new Intent(this, AllSettingActivity.class).putExtras(getIntent()));
    }
}
