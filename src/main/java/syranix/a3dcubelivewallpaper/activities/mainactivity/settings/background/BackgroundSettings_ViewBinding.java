package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

/**
 * Fills the background editor's image and gallery fields and wires the OK label and the four fab
 * actions. Every listener view is kept so unbind can detach it.
 */
public class BackgroundSettings_ViewBinding<T extends BackgroundSettings> implements Unbinder {
    protected T target;
    private View okButtonView;
    private View fabForwardView;
    private View fabBackView;
    private View fabGalleryView;
    private View fabCameraView;

    @UiThread
    public BackgroundSettings_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImView, "field 'backgroundImageView'", ImageView.class);
        target.galleryLayout = Utils.findRequiredViewAsType(source, R.id.galleryLayout, "field 'galleryLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.set_image_label, "method 'clickOkButton'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOkButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.fabForward, "method 'fabForwardButton'");
        fabForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabForwardButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.fabBack, "method 'fabBackButton'");
        fabBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabBackButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.fabGallery, "method 'clickGallery'");
        fabGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGallery();
            }
        });
        view = Utils.findRequiredView(source, R.id.fabCamera, "method 'clickCamera'");
        fabCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCamera();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backgroundImageView = null;
        target.galleryLayout = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
        fabForwardView.setOnClickListener(null);
        fabForwardView = null;
        fabBackView.setOnClickListener(null);
        fabBackView = null;
        fabGalleryView.setOnClickListener(null);
        fabGalleryView = null;
        fabCameraView.setOnClickListener(null);
        fabCameraView = null;

        this.target = null;
    }
}
