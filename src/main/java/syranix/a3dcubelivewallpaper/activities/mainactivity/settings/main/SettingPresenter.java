package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.main;

import android.content.Context;

import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.images.ImageController;

/**
 * Hands the folder's background and its six faces, in face order, to the SettingView.
 */
public class SettingPresenter {
    private Context context;
    private SettingView view;
    private String directory;
    private ImageController imageController;

    public SettingPresenter(Context context, SettingView view, String directory) {
        this.context = context;
        this.view = view;
        this.directory = directory;
        this.imageController = new ImageController(context);
    }

    public void loadBackground() {
        view.onLoadBackground(FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(directory, Side.BACKGROUNDPATH)));
    }

    public void loadCubeImages() {
        view.onLoadCubeSides(imageController.getCubeSidesFile(directory));
    }
}
