/*
 * Connects SettingActivity's view fields and click handlers to a view hierarchy and later detaches
 * them. The constructor looks up each id in source and stores the view in the matching non-private
 * field of target. A missing id or a view of the wrong type fails with the description string
 * passed alongside. Seven views also get a DebouncingOnClickListener that forwards to an activity
 * handler, and the binding keeps its own reference to each so unbind can remove them. unbind works
 * once; a second call throws IllegalStateException.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

/**
 * T also accepts a subclass of SettingActivity as target; every field written here must stay
 * non-private in SettingActivity.
 */
public class SettingActivity_ViewBinding <T extends SettingActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null here as the sign of a
     * repeated call.
     */
    protected T target;

    /**
     * These are kept apart from target's fields because unbind nulls those fields before it
     * removes the listeners.
     */
    private View frontView;
    private View backView;
    private View leftView;
    private View rightView;
    private View topView;
    private View bottomView;
    private View backgroundView;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.backgroundChooseLabel = Utils.findRequiredViewAsType(source, R.id.background_choose_label, "field 'backgroundChooseLabel'", RelativeLayout.class);
        target.sidesChooseLabel = Utils.findRequiredViewAsType(source, R.id.sides_choose_label, "field 'sidesChooseLabel'", RelativeLayout.class);
        target.backgroundIconChange = Utils.findRequiredViewAsType(source, R.id.backgroundIconChange, "field 'backgroundIconChange'", ImageView.class);
        target.cubeBackgroundChange = Utils.findRequiredViewAsType(source, R.id.cubeBackgroundChange, "field 'cubeBackgroundChange'", ImageView.class);
        // findRequiredView followed by castView is used wherever a listener is attached. The
        // untyped View takes the listener while the field gets the ImageView, and the pattern
        // repeats for the other five sides and the background.
        View view = Utils.findRequiredView(source, R.id.frontImView, "field 'frontImView' and method 'frontImView'");
        target.frontImView = Utils.castView(view, R.id.frontImView, "field 'frontImView'", ImageView.class);
        frontView = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so a fast double tap starts a single SideSettings.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.frontImView();
            }
        });
        view = Utils.findRequiredView(source, R.id.backImView, "field 'backImView' and method 'backImView'");
        target.backImView = Utils.castView(view, R.id.backImView, "field 'backImView'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backImView();
            }
        });
        view = Utils.findRequiredView(source, R.id.leftImView, "field 'leftImView' and method 'leftImView'");
        target.leftImView = Utils.castView(view, R.id.leftImView, "field 'leftImView'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.leftImView();
            }
        });
        view = Utils.findRequiredView(source, R.id.rightImView, "field 'rightImView' and method 'rightImView'");
        target.rightImView = Utils.castView(view, R.id.rightImView, "field 'rightImView'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rightImView();
            }
        });
        view = Utils.findRequiredView(source, R.id.topImView, "field 'topImView' and method 'topImView'");
        target.topImView = Utils.castView(view, R.id.topImView, "field 'topImView'", ImageView.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.topImView();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomImView, "field 'bottomImView' and method 'bottomImView'");
        target.bottomImView = Utils.castView(view, R.id.bottomImView, "field 'bottomImView'", ImageView.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.bottomImView();
            }
        });
        // The background preview passes the clicked view on to onClick(View), the only handler
        // here that takes an argument.
        view = Utils.findRequiredView(source, R.id.backgroundImView, "field 'backgroundImView' and method 'onClick'");
        target.backgroundImView = Utils.castView(view, R.id.backgroundImView, "field 'backgroundImView'", ImageView.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three get no listener, so no separate reference is kept for unbind.
        target.textBackground = Utils.findRequiredViewAsType(source, R.id.text_setting_background, "field 'textBackground'", TextView.class);
        target.textSides = Utils.findRequiredViewAsType(source, R.id.text_setting_side, "field 'textSides'", TextView.class);
        target.cubeIcon = Utils.findRequiredViewAsType(source, R.id.cubeIcon, "field 'cubeIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first; the listener removals below use the binding's own references,
        // which are still set.
        target.backgroundChooseLabel = null;
        target.sidesChooseLabel = null;
        target.backgroundIconChange = null;
        target.cubeBackgroundChange = null;
        target.frontImView = null;
        target.backImView = null;
        target.leftImView = null;
        target.rightImView = null;
        target.topImView = null;
        target.bottomImView = null;
        target.backgroundImView = null;
        target.textBackground = null;
        target.textSides = null;
        target.cubeIcon = null;

        frontView.setOnClickListener(null);
        frontView = null;
        backView.setOnClickListener(null);
        backView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        topView.setOnClickListener(null);
        topView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;

        // Clearing target last marks the binding as spent for the check at the top.
        this.target = null;
    }
}
