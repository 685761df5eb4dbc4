/*
 * Holds one gallery image file, as handed out by ImageController.getImageModel.
 */
package syranix.a3dcubelivewallpaper.images;

import java.io.File;

/**
 * One image of a gallery.
 */
public class ImageModel {
    private File file;

    public ImageModel(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
