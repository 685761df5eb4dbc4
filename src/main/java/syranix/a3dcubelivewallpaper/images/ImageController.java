/*
 * Resolves gallery folders and the six side files under the external files folder through
 * FileUtilz, and copies chosen images onto a folder's side files. getCubeSidesFile and
 * saveCubeSide take the same Side.cubeSidePath entry for an index, so side i read back is the file
 * written for index i.
 */
package syranix.a3dcubelivewallpaper.images;

import android.content.Context;

import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads the galleries and the six side files of a folder, and writes images onto those sides.
 */
public class ImageController {
    private Context context;

    public ImageController(Context context) {
        this.context = context;
    }

    public List<File> getAllGalleryFileList(String directory) {
        return FileUtilz.getListFiles(FileUtilz.getOutMediaFile(context, directory));
    }

    public ImageModel getImageModel(File file) {
        return new ImageModel(file);
    }

    public File[] getCubeSidesFile(String directory) {
        // The files are only named here, not created, so a side that was never written points at a
        // missing file.
        File[] files = new File[6];
        for (int i = 0; i < 6; i++)
            files[i] = FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(directory, Side.cubeSidePath[i]));
        return files;
    }

    public void saveCubeSide(int index, File file, String directory) {
        try {
            FileUtilz.transferTo(file, FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(directory, Side.cubeSidePath[index])));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveCubeSides(File[] files, String directory) {
        // Entry i of files goes to side i, so files may hold no more entries than
        // Side.cubeSidePath has. A failed copy is printed and the remaining sides are still
        // copied.
        for (int i = 0; i < files.length; i++)
            saveCubeSide(i, files[i], directory);
    }
}
