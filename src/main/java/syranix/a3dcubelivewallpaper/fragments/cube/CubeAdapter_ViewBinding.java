/*
 * Fills the adapter's image and title fields from one row view at construction, and clears them on
 * unbind. findRequiredViewAsType fails when the id is missing or the view has another type.
 */
package syranix.a3dcubelivewallpaper.fragments.cube;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

/**
 * Binds the image and title of one row to the adapter; both are required.
 */
public class CubeAdapter_ViewBinding<T extends CubeAdapter> implements Unbinder {
    protected T target;

    @UiThread
    public CubeAdapter_ViewBinding(T target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'mImageView'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.mTitle = null;

        // Nulling target is what makes a second unbind hit the "already cleared" check above.
        this.target = null;
    }
}
