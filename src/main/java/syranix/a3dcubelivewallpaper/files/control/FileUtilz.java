/*
 * Maps relative paths onto the app's external files folder, and lists, copies and saves files
 * there. getOutMediaFile resolves a relative path under getExternalFilesDir(null), and accomplish
 * joins a folder and a name with the platform separator, so callers build a path with accomplish
 * and then resolve it with getOutMediaFile. save and transferTo create the target's parent folders
 * first, so a destination folder need not exist yet.
 */
package syranix.a3dcubelivewallpaper.files.control;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * File helpers; every relative path lives under the app's external files folder.
 */
public class FileUtilz {

    public static File getOutMediaFile(Context context, String path) {
        return new File(context.getExternalFilesDir(null), path);
    }

    public static String accomplish(String folder, String name) {
        return folder + File.separator + name;
    }

    /**
     * Files below the folder, sub-folders included, in name order; a missing folder gives an
     * empty list.
     */
    public static ArrayList<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files == null)
            return inFiles;
        // Sorting before descending gives a fixed depth-first order, so two folders with the same
        // layout list matching files at the same positions; the preview test pairs the two lists
        // index by index on this.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory())
                inFiles.addAll(getListFiles(file));
            else
                inFiles.add(file);
        }
        return inFiles;
    }

    public static void save(File file, Bitmap bitmap) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; an IOException is only printed, so the caller gets no signal
            // that the save failed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies src over dst; a file copied onto itself is left as it is.
     */
    public static void transferTo(File src, File dst) throws IOException {
        if (src.getCanonicalPath().equals(dst.getCanonicalPath()))
            return;
        dst.getParentFile().mkdirs();
        try (FileChannel in = new FileInputStream(src).getChannel();
             FileChannel out = new FileOutputStream(dst).getChannel()) {
            // Copies in.size() bytes starting at position 0; opening dst with FileOutputStream
            // empties it first, so no tail of a longer old file remains.
            in.transferTo(0, in.size(), out);
        }
    }

    public static void directoryControl(Context context, String path) {
        getOutMediaFile(context, path).mkdirs();
    }

    public static void copyFileToDestination(Context context, String srcPath, String destPath) throws IOException {
        transferTo(getOutMediaFile(context, srcPath), getOutMediaFile(context, destPath));
    }
}
