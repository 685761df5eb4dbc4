/*
 * Callbacks that hand the settings screen its background file and its side image files.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.main;

import java.io.File;

public interface SettingView {

    void onLoadBackground(File file);

    void onLoadCubeSides(File[] views);
}
