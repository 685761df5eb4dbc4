/*
 * Connects the three effect radio buttons of AllSettingActivity to its onRadioButtonClicked
 * handler, and detaches them again in unbind. The constructor finds each view by id in source and
 * installs a debouncing listener that casts the clicked view to RadioButton before forwarding it.
 * The view references are kept only so unbind can clear their listeners. unbind may run once.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

public class AllSettingActivity_ViewBinding<T extends AllSettingActivity>
        implements Unbinder {

    /**
     * Non-null from construction until unbind, and used as the marker that bindings are still
     * active.
     */
    protected T target;
    private View rotationView;
    private View fallingView;
    private View dropFallingView;

    @UiThread
    public AllSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The description string is used in the error raised when the id is missing from source,
        // so the layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.radio_rotation, "method 'onRadioButtonClicked'");
        rotationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to RadioButton, the type the handler declares;
                // all three buttons share the one handler, which tells them apart by id.
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_falling, "method 'onRadioButtonClicked'");
        fallingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_drop_falling, "method 'onRadioButtonClicked'");
        dropFallingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures target.
        rotationView.setOnClickListener(null);
        rotationView = null;

        fallingView.setOnClickListener(null);
        fallingView = null;
        dropFallingView.setOnClickListener(null);
        dropFallingView = null;


        // Cleared last, so a repeated unbind trips the guard above.
        this.target = null;
    }
}
