/*
 * Drives the background settings screen. init seeds a default background from the bundled bg17
 * drawable when the history gallery is empty, builds an ImageModel for each history file, ensures
 * a background file exists in the configured directory, and pushes both the background file and
 * the gallery to the view. Later calls change currentFile to select a background and redraw it, or
 * append new gallery entries. copyBackgroundToRef copies the directory's background file to its
 * reference name. init and the model methods rely on imageController and context, so they need a
 * constructor that takes a Context.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;
import syranix.a3dcubelivewallpaper.images.ImageController;
import syranix.a3dcubelivewallpaper.images.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackgroundPresenter {
    /**
     * Gallery models in the order the controller returns them, plus any appended later by
     * addImageModel or addModel.
     */
    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    private BackgroundView view = null;
    private Context context = null;
    private ImageController imageController = null;
    /**
     * Only stored and returned here; no method in this class derives it from a file.
     */
    private Bitmap currentBitmap = null;
    private File currentFile = null;
    private String directory = null;
    private File backgroundFile = null;

    public BackgroundPresenter() {

    }

    public BackgroundPresenter(Context context, BackgroundView view) {
        this.context = context;
        this.view = view;
        if (this.imageController == null)
            this.imageController = new ImageController(context);
    }

    public BackgroundPresenter(Context context, BackgroundView view, String directory) {
        this.context = context;
        this.directory = directory;
        this.view = view;
        if (this.imageController == null)
            this.imageController = new ImageController(context);
    }

    /**
     * Leaves context and imageController null, so init, addImageModel, addModel and
     * copyBackgroundToRef need one of the other constructors.
     */
    public BackgroundPresenter(BackgroundView view) {
        this.view = view;
    }

    public void init() {
        List<File> fileList = imageController.getAllGalleryFileList(Side.HISTORY_BACKGROUND);
        //IF Background history list is empty, save the default background from resources
        if (fileList.size() == 0) {
            // Seeds bg17 under the BACKGROUND side, writing it only if that file is not already
            // there, and the history list is fetched again afterwards.
            File mBackground = FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(Side.BACKGROUND, "bg17.jpg"));
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg17);
            if (!mBackground.exists())
                FileUtilz.save(mBackground, bitmap);
        }
        fileList.clear();
        fileList = imageController.getAllGalleryFileList(Side.HISTORY_BACKGROUND);
        if (fileList.size() >= 0) {
            imageModels.clear();
            for (File f : fileList) {
                ImageModel model = imageController.getImageModel(f);
                imageModels.add(model);
            }
            // The path is built from directory, so it must be supplied through setDirectory or the
            // three-argument constructor before init runs.
            backgroundFile = FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(directory,
                    Side.BACKGROUNDPATH));

            if (backgroundFile.exists()) {
                currentFile = backgroundFile;
                view.onLoadBackgroundImage(currentFile);
            } else {
                // When the background is missing, bg17 is written to that path and the file
                // resolved again; the view is told only if the file now exists, otherwise
                // currentFile keeps its earlier value.
                Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg17);
                FileUtilz.save(backgroundFile, bitmap2);
                backgroundFile = FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(directory, Side.BACKGROUNDPATH));
                if (backgroundFile.exists()) {
                    currentFile = backgroundFile;
                    view.onLoadBackgroundImage(currentFile);
                }
            }

            if (currentFile != null)
                Log.e("TAG", "Current File " + currentFile.getAbsolutePath());
            // Gallery views and listeners are pushed only when at least one model exists, so an
            // empty history leaves the gallery untouched.
            if (imageModels.size() > 0) {
                view.onLoadGalleryViews(imageModels);
                view.onSetClickListeners(imageModels);
            }
        }
    }

    public void addImageModel(File file) {
        ImageModel model = imageController.getImageModel(file);
        imageModels.add(model);
        ImageModel model1 = imageController.getImageModel(file);
        view.onLoadGalleryView(model1);
        view.onSetClickListeners(model1);
    }

    /**
     * Creates or checks the directory first, then copies BACKGROUNDPATH to REF_BACKGROUND inside
     * it; any failure propagates as Exception.
     */
    public void copyBackgroundToRef(String directory) throws Exception {
        FileUtilz.directoryControl(context, directory);
        String srcPath = FileUtilz.accomplish(directory, Side.BACKGROUNDPATH);
        String destPath = FileUtilz.accomplish(directory, Side.REF_BACKGROUND);
        FileUtilz.copyFileToDestination(context, srcPath, destPath);
    }

    public void loadBackground() {
        // Redraws only when a file is selected and is still on disk.
        if (currentFile != null && currentFile.exists()) {
            view.onLoadBackgroundImage(currentFile);
        }
    }

    public void setCurrentFile() {
        // Reverts the selection to the file resolved by init; before init this sets it to null.
        currentFile = backgroundFile;
    }

    public void setSelectedImageModel(ImageModel selectedImageModel) {
        // Changes the selection and redraws at once; backgroundFile itself is not rewritten.
        currentFile = selectedImageModel.getFile();
        view.onLoadBackgroundImage(currentFile);
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    public File getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(File currentFile) {
        this.currentFile = currentFile;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }


    /**
     * Same as addImageModel but reports the entry through the single-model gallery callbacks.
     */
    public void addModel(File file) {
        ImageModel model = imageController.getImageModel(file);
        imageModels.add(model);
        view.onLoadModelToGallery(model);
        view.onSetClickListener(model);
    }
}
