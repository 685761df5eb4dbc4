/*
 * Connects a WallpaperFragment to its two clickable views. The constructor finds the cube and
 * sphere views in the inflated source and installs debouncing listeners that call clickCube and
 * clickSphere on the target. unbind removes both listeners and drops every reference, leaving
 * target null as the marker of a cleared binding.
 */
package syranix.a3dcubelivewallpaper.fragments.wallpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syranix.a3dcubelivewallpaper.R;

public class WallpaperFragment_ViewBinding<T extends WallpaperFragment> implements Unbinder {
  protected T target;

  private View cubeWallpaperView;

  private View sphereWallpaperView;

  @UiThread
  public WallpaperFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the handler method for the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.cube_wallpaper, "method 'clickCube'");
    cubeWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCube();
      }
    });
    view = Utils.findRequiredView(source, R.id.sphere_wallpaper, "method 'clickSphere'");
    sphereWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSphere();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    cubeWallpaperView.setOnClickListener(null);
    cubeWallpaperView = null;
    sphereWallpaperView.setOnClickListener(null);
    sphereWallpaperView = null;

    this.target = null;
  }
}
