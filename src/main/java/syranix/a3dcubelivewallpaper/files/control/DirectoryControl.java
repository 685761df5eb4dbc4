package syranix.a3dcubelivewallpaper.files.control;

import android.content.Context;

import syranix.a3dcubelivewallpaper.files.description.Desc;
import syranix.a3dcubelivewallpaper.json.JsonControl;

/**
 * Creates the given folders. The showroom gets its default background and six sides, which the
 * live wallpaper draws before anything is applied.
 */
public class DirectoryControl {

    public DirectoryControl(Context context, DirectoryType[] types) {
        for (DirectoryType type : types) {
            FileUtilz.directoryControl(context, type.getName());
            if (type.getDesc() == Desc.SHOWROOM) {
                JsonControl.getBackgroundString(context, type.getName());
                JsonControl.getSidesString(context, type.getName());
            }
        }
    }
}
