package syranix.a3dcubelivewallpaper.activities.mainactivity.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

/**
 * Binds ShowGallery's grid and progress bar; both are required.
 */
public class ShowGallery_ViewBinding<T extends ShowGallery> implements Unbinder {
    protected T target;

    @UiThread
    public ShowGallery_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mProgressBar = null;

        this.target = null;
    }
}
