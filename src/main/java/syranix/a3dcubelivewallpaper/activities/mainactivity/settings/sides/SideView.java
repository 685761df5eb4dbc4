/*
 * Callbacks SidePresenter uses to update the screen: all side files at once, one side by index
 * after it is set, and a notice when every side has been saved. The gallery and background
 * callbacks the presenter also calls come from BackgroundView.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides;

import syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background.BackgroundView;

import java.io.File;

public interface SideView extends BackgroundView {
    void onLoadCubeSides(File[] files);
    void onLoadCubeSideBitmap(int index,File file);
    void onSavedImage();
}
