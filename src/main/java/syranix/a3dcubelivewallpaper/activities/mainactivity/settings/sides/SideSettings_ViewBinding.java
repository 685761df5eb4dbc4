/*
 * Connects the side-settings screen's views to the fields and click handlers of a SideSettings
 * target. The constructor finds each view by id in source, assigns typed references to the
 * target's fields, and installs debouncing click listeners that forward to target methods. All six
 * toggle buttons call clickToggleButton with the clicked view, so that handler must tell the sides
 * apart by the view it receives. The background image and five other buttons call methods that
 * take no arguments. The same six toggles are also collected into listToggleButtons. unbind
 * reverses everything and may run only once.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class SideSettings_ViewBinding<T extends SideSettings>
        implements Unbinder {

    /**
     * Non-null from construction until unbind, and used as the marker that bindings are still
     * active.
     */
    protected T target;
    /**
     * These View fields exist only so unbind can remove listeners; views bound only to target
     * fields, such as the side ImageViews, fabMenu and galleryLayout, have no listener and need no
     * field here.
     */
    private View leftToggleView;

    private View backToggleView;
    private View frontToggleView;
    private View topToggleView;
    private View bottomToggleView;
    private View rightToggleView;
    private View backgroundView;
    private View fabBackView;
    private View fabForwardView;
    private View fabCameraView;
    private View fabGalleryView;
    private View okButtonView;

    /**
     * Every lookup is required: if an id is missing from source, construction fails with an error
     * naming the field or method from the description string, so the layout must contain all these
     * ids.
     */
    @UiThread
    public SideSettings_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Fields without click handlers are bound first; findRequiredViewAsType finds each view
        // and casts it to the given class in one step.
        target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionsMenu.class);
        target.front = Utils.findRequiredViewAsType(source, R.id.frontImView, "field 'front'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backImView, "field 'back'", ImageView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.rightImView, "field 'right'", ImageView.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.leftImView, "field 'left'", ImageView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.topImView, "field 'top'", ImageView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottomImView, "field 'bottom'", ImageView.class);
        // A toggle is both a field and a click source: it is looked up once as a plain View, cast
        // to ToggleButton for the target field, and the uncast view is kept for the listener.
        view = Utils.findRequiredView(source, R.id.leftToggleButton, "field 'leftToggleButton' and method 'clickToggleButton'");
        target.leftToggleButton = Utils.castView(view, R.id.leftToggleButton, "field 'leftToggleButton'", ToggleButton.class);
        leftToggleView = view;
        // DebouncingOnClickListener drops a second click delivered before the first has been
        // handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the raw clicked view, not a ToggleButton, so clickToggleButton receives a
                // View and has to identify the side from it.
                target.clickToggleButton(p0);
            }
        });
        // The back, front, top, bottom and right toggles below repeat the left pattern with their
        // own ids; only the target field names differ.
        view = Utils.findRequiredView(source, R.id.backToggleButton, "field 'backToggleButton' and method 'clickToggleButton'");
        target.backToggleButton = Utils.castView(view, R.id.backToggleButton, "field 'backToggleButton'", ToggleButton.class);
        backToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToggleButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frontToggleButton, "field 'frontToggleButton' and method 'clickToggleButton'");
        target.frontToggleButton = Utils.castView(view, R.id.frontToggleButton, "field 'frontToggleButton'", ToggleButton.class);
        frontToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToggleButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topToggleButton, "field 'topToggleButton' and method 'clickToggleButton'");
        target.topToggleButton = Utils.castView(view, R.id.topToggleButton, "field 'topToggleButton'", ToggleButton.class);
        topToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToggleButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomToggleButton, "field 'bottomToggleButton' and method 'clickToggleButton'");
        target.bottomToggleButton = Utils.castView(view, R.id.bottomToggleButton, "field 'bottomToggleButton'", ToggleButton.class);
        bottomToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToggleButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightToggleButton, "field 'rightToggleButton' and method 'clickToggleButton'");
        target.rightToggleButton = Utils.castView(view, R.id.rightToggleButton, "field 'rightToggleButton'", ToggleButton.class);
        rightToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToggleButton(p0);
            }
        });
        // galleryLayout is bound only as a field, with no listener.
        target.galleryLayout = Utils.findRequiredViewAsType(source, R.id.galleryLayout, "field 'galleryLayout'", LinearLayout.class);
        // The background image is both a field and a click source; its handler takes no view
        // because only one view can trigger it.
        view = Utils.findRequiredView(source, R.id.backgroundImView, "field 'backgroundImageView' and method 'backgroundImageClick'");
        target.backgroundImageView = Utils.castView(view, R.id.backgroundImView, "field 'backgroundImageView'", ImageView.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backgroundImageClick();
            }
        });
        // The four floating buttons and the set button are bound only for clicks; the target gets
        // no field for them.
        view = Utils.findRequiredView(source, R.id.fabBack, "method 'fabBackButton'");
        fabBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabBackButton();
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
        view = Utils.findRequiredView(source, R.id.fabCamera, "method 'clickCamera'");
        fabCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCamera();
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
        // The view with id set_image_label is what triggers clickOkButton.
        view = Utils.findRequiredView(source, R.id.set_image_label, "method 'clickOkButton'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOkButton();
            }
        });

        // The list order is front, back, left, right, top, bottom, which differs from the order
        // the toggles were bound above; code that indexes this list gets these positions, for
        // example index 2 is left and index 4 is top. Each id is looked up again in source, so the
        // list holds the same toggle views as the individual fields.
        target.listToggleButtons = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.frontToggleButton, "field 'listToggleButtons'", ToggleButton.class),
                Utils.findRequiredViewAsType(source, R.id.backToggleButton, "field 'listToggleButtons'", ToggleButton.class),
                Utils.findRequiredViewAsType(source, R.id.leftToggleButton, "field 'listToggleButtons'", ToggleButton.class),
                Utils.findRequiredViewAsType(source, R.id.rightToggleButton, "field 'listToggleButtons'", ToggleButton.class),
                Utils.findRequiredViewAsType(source, R.id.topToggleButton, "field 'listToggleButtons'", ToggleButton.class),
                Utils.findRequiredViewAsType(source, R.id.bottomToggleButton, "field 'listToggleButtons'", ToggleButton.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After unbind, every bound target field reads null, so target code must not use these
        // views once unbind has run.
        target.fabMenu = null;
        target.front = null;
        target.back = null;
        target.right = null;
        target.left = null;
        target.top = null;
        target.bottom = null;
        target.leftToggleButton = null;
        target.backToggleButton = null;
        target.frontToggleButton = null;
        target.topToggleButton = null;
        target.bottomToggleButton = null;
        target.rightToggleButton = null;
        target.galleryLayout = null;
        target.backgroundImageView = null;
        target.listToggleButtons = null;

        // Each listener is removed so the views no longer reference the anonymous listeners, which
        // capture target.
        leftToggleView.setOnClickListener(null);
        leftToggleView = null;
        backToggleView.setOnClickListener(null);
        backToggleView = null;
        frontToggleView.setOnClickListener(null);
        frontToggleView = null;
        topToggleView.setOnClickListener(null);
        topToggleView = null;
        bottomToggleView.setOnClickListener(null);
        bottomToggleView = null;
        rightToggleView.setOnClickListener(null);
        rightToggleView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        fabBackView.setOnClickListener(null);
        fabBackView = null;
        fabForwardView.setOnClickListener(null);
        fabForwardView = null;
        fabCameraView.setOnClickListener(null);
        fabCameraView = null;
        fabGalleryView.setOnClickListener(null);
        fabGalleryView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        // Cleared last, so a repeated unbind trips the guard above.
        this.target = null;
    }
}
