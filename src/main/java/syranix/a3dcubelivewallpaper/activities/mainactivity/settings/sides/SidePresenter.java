/*
 * Mediates between a SideView and the image files: it loads gallery thumbnails, tracks the
 * selected cube side through BaseCube and the candidate image in currentFile, and reports every
 * change back to the view. Only the three-argument constructor runs init, which creates controller
 * and baseCube, so the methods that use them need that constructor. The usual order is to
 * construct, call loadCubeSideImages, pick a side with setCurrentIndex, pick an image with
 * setSelectedImageModel or setCurrentFile, then call setCubeSideBitmap and saveCubeSideImage.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.sides;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.images.BaseCube;
import syranix.a3dcubelivewallpaper.images.ImageController;
import syranix.a3dcubelivewallpaper.images.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SidePresenter {
    /**
     * Holds one model per gallery file; init fills it and addModel appends to it.
     */
    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    private Bitmap currentBitmap = null;
    private File currentFile = null;
    private SideView view = null;
    private Context context = null;
    private ImageController controller = null;
    private BaseCube baseCube = null;
    private String directory;

    /**
     * Leaves context, view, controller and baseCube null.
     */
    public SidePresenter() {
    }

    public SidePresenter(Context context, SideView view, String directory) {
        this.context = context;
        this.view = view;
        this.directory = directory;
        init();
    }

    /**
     * Sets only the view; init is not run, so controller and baseCube stay null.
     */
    public SidePresenter(SideView view) {
        this.view = view;
    }

    private void init() {
        if (controller == null) {
            controller = new ImageController(context);
        }
        if (baseCube == null) {
            baseCube = new BaseCube();
        }
        controller.getAllGalleryFileList(Side.CUBEGALLERY);
        List<File> historyfiles = controller.getAllGalleryFileList(Side.HISTORY_SIDES);

        // When no history files exist, the bundled c11 drawable is decoded and saved as c11.jpg in
        // the cube gallery directory before the list is read again.
        if (historyfiles.size() == 0) {
            File file = FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(Side.CUBEGALLERY, "c11.jpg"));
            Bitmap bitmap = BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.c11);
            FileUtilz.save(file, bitmap);
        }

        historyfiles.clear();
        // Re-reads the list so that any file saved by the seeding step above is picked up.
        historyfiles = controller.getAllGalleryFileList(Side.HISTORY_SIDES);

        if (historyfiles.size() > 0) {
            for (File file : historyfiles) {
                imageModels.add(controller.getImageModel(file));
            }
            // The view callbacks run only when at least one model was built.
            if (imageModels.size() > 0) {
                view.onLoadGalleryViews(imageModels);
                view.onSetClickListeners(imageModels);
            }
        }
    }

    public void loadCubeSideImages() {
        // Reads the side files for this presenter's directory, stores them in baseCube so later
        // index-based calls can use them, and passes them to the view.
        File[] cubeSides = controller.getCubeSidesFile(directory);
        baseCube.addFile(cubeSides);
        view.onLoadCubeSides(cubeSides);
    }

    public void setSelectedImageModel(ImageModel model) {
        currentFile = model.getFile();
        view.onLoadBackgroundImage(currentFile);
    }

    /**
     * Stores the index in baseCube so setCubeSideBitmap later writes to this side; currentFile
     * becomes that side's existing file, so pressing set without choosing a new image keeps the
     * side unchanged.
     */
    public void setCurrentIndex(int index) {
        baseCube.setCurrentIndex(index);
        currentFile = baseCube.getFile(index);
        view.onLoadBackgroundImage(baseCube.getFile(index));
    }

    /**
     * Uses the index from the last setCurrentIndex and the file from the last selection. It
     * updates the in-memory cube, saves that one side to directory, then refreshes the side in the
     * view.
     */
    public void setCubeSideBitmap() {
        baseCube.addFile(baseCube.getCurrentIndex(), currentFile);
        controller.saveCubeSide(baseCube.getCurrentIndex(), currentFile, directory);
        view.onLoadCubeSideBitmap(baseCube.getCurrentIndex(), currentFile);
    }

    public void saveCubeSideImage(ImageView[] imageViews) {
        // Writes every file held by baseCube to directory, then tells the view the save finished.
        controller.saveCubeSides(baseCube.getFiles(), directory);
        view.onSavedImage();
    }

    public File getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(File file) {
        this.currentFile = file;
        view.onLoadBackgroundImage(file);
    }

    public void loadCroppedImageFromCamera() {
    }

    /**
     * Appends to the existing list and notifies the view with the single-model callbacks instead
     * of reloading the whole gallery.
     */
    public void addModel(File file) {
        ImageModel model = controller.getImageModel(file);
        imageModels.add(model);
        view.onLoadModelToGallery(model);
        view.onSetClickListener(model);
    }
}
