/*
 * Lets the user choose one of three cube animation effects with radio buttons, writes that choice
 * together with the type received from the launching intent into a JSON file, and opens an OpenGL
 * preview. onCreate reads the type first, then writes the JSON once with the default rotation
 * effect. Clicking a radio button only changes the features field; nothing is written until the
 * floating button is pressed. The floating button rewrites the JSON with the current choice and
 * starts PreviewGLActivity with the directory, type and effect. The static showAds flag is
 * consumed at most once per onResume.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.activities.mainactivity.oglpreview.PreviewGLActivity;
import syranix.a3dcubelivewallpaper.ads.AdsUtils;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.ResourceTypes;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.json.JsonControl;
import syranix.a3dcubelivewallpaper.shared.SharedUtil;

import java.io.IOException;

/**
 * Here we control the desired json file, where is stored the data for 3D rendering.
 */

public class AllSettingActivity extends AppCompatActivity {
    /**
     * Static, so it outlives any single instance; onResume shows one ad and resets it, so each
     * time it is raised yields one ad.
     */
    public static boolean showAds = false;
    private Types recievedType = null;
    /**
     * Starts as rotation, so the JSON written during onCreate uses rotation until a radio button
     * selects another effect.
     */
    private Features features = Features.ROTATION_EFFECT;
    private String directory = Side.CUBE1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_setting);
        ButterKnife.bind(this);
        // Must run before controlJson, otherwise recievedType would still be null when it is
        // written into the JSON.
        initStrings();
        // A failed write is only printed; the screen still opens.
        try {
            controlJson();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AdsUtils.getInstance().increaseInteraction();
                    // Writes the JSON again so the preview sees the effect selected now, not the
                    // one written in onCreate.
                    controlJson();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs even when the write above failed, because the catch block does not return.
                openPreviewGl();
            }
        });
    }

    private void initStrings() {
        // Requires the launching intent to carry extras with a Serializable under "type";
        // getExtras() returns null when there are none, and this line then throws.
        recievedType = (Types) getIntent().getExtras().getSerializable("type");
    }

    private void openPreviewGl() {
        // The global preview flag and the shared preview state are set before the activity starts,
        // so the preview can read them on startup.
        ResourceTypes.isPreview = 1;
        SharedUtil.setPreview(getApplicationContext());
        Bundle bundle = new Bundle();
        bundle.putString("dirPath", directory);
        bundle.putSerializable("type", recievedType);
        bundle.putSerializable("features",features);
        Intent intent = new Intent(this, PreviewGLActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void controlJson() throws IOException {
        FileUtilz.getOutMediaFile(getApplicationContext(), FileUtilz.accomplish(Side.CUBE1, "ref_json.txt"));
        JsonControl.write(getApplicationContext(), directory, "ref_json.txt", features,recievedType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, for example after the preview,
        // and resets the shared state to REALVIEW after openPreviewGl set it to preview.
        SharedUtil.setShared(getApplicationContext(), SharedUtil.REALVIEW);
        if (showAds) {
            AdsUtils.getInstance().showAds();
            showAds = false;
        }
    }

    @OnClick({R.id.radio_rotation,
            R.id.radio_falling,
            R.id.radio_drop_falling})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // Is the button now checked?
        boolean checked = radioButton.isChecked();
        // Check which radio radioButton was clicked
        switch (radioButton.getId()) {
            case R.id.radio_rotation:
                if (checked) {
                    features = Features.ROTATION_EFFECT;
                }
                break;
            case R.id.radio_falling:
                if (checked) {
                    features = Features.ROTATION_FALLING_EFFECT;
                }
                break;
            case R.id.radio_drop_falling:
                if (checked) {
                    features = Features.ROTATION_FALLING_DROP_EFFECT;
                }
                break;
        }
    }
}
