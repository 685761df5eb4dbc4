/*
 * Writes a JSON description of a wallpaper: a background image path, six cube-side paths, and
 * feature and type strings. Before the output file opens, getBackgroundString and getSidesString
 * make sure the image files exist in the folder. They decode bundled drawables and save them when
 * a file is missing, then return absolute paths. getSidesString also publishes the side paths in
 * Paths.SidesPath. getType and getFeature map enum values to Side constants and fall back to the
 * cube and plain-rotation strings.
 */
package syranix.a3dcubelivewallpaper.json;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.JsonWriter;

import syranix.a3dcubelivewallpaper.R;
import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.Side;
import syranix.a3dcubelivewallpaper.common.defines.Types;
import syranix.a3dcubelivewallpaper.common.utils.Paths;
import syranix.a3dcubelivewallpaper.files.control.FileUtilz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class JsonControl {

    public static void write(Context context, String folderpath, String filename,Features features,Types type) throws IOException {

        File outfile = FileUtilz.getOutMediaFile(context, FileUtilz.accomplish(folderpath, filename));
        // The images are resolved before the output stream opens, so the written paths point to
        // files that were just checked or created.
        String background = getBackgroundString(context, folderpath);
        String[] sides = getSidesString(context, folderpath);

        OutputStream out = new FileOutputStream(outfile.getAbsolutePath());
        // Closing the JsonWriter at the end of this block also closes the OutputStreamWriter and
        // the FileOutputStream beneath it.
        try (JsonWriter json = new JsonWriter(new OutputStreamWriter(out, "UTF-8"))) {
            json.setIndent("  ");
            json.beginObject();
            json.name("background").value(background);

            // getSidesString always returns exactly six entries, so indices 0 to 5 are in range.
            json.name("side1").value(sides[0]);
            json.name("side2").value(sides[1]);
            json.name("side3").value(sides[2]);
            json.name("side4").value(sides[3]);
            json.name("side5").value(sides[4]);
            json.name("side6").value(sides[5]);
            json.name("feature").value(getFeature(features));
            json.name("type").value(getType(type));

            json.endObject();
        }
    }

    public static String[] getSidesString(Context context, String path){
        FileUtilz.directoryControl(context, path);
        String[] filenames = new String[6];
        // A new array replaces the shared one on each call, so code holding the previous array
        // keeps the old paths.
        Paths.SidesPath = new String[6];
        for(int i = 0; i < 6; i++){
            String path_ = FileUtilz.accomplish(path, Side.cubeSidePath[i]);
            File file = FileUtilz.getOutMediaFile(context,path_);
            if(!file.exists()){
                //we create new file from drawables
                final int[] DIRTYCUBE = {
                        R.drawable.c11, R.drawable.c13,
                        R.drawable.c14, R.drawable.c15,
                        R.drawable.c16, R.drawable.c17
                };


                // With i from 0 to 5, i % 6 equals i, so side i is filled from the i-th drawable.
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), DIRTYCUBE[i % 6]);

                FileUtilz.save(file, bm);
            }

            // A fresh File object is fetched after a possible save before its absolute path is
            // recorded.
            file = FileUtilz.getOutMediaFile(context,path_);
            filenames[i] = file.getAbsolutePath();
            Paths.SidesPath[i] = file.getAbsolutePath();
        }

        return filenames;
    }

    public static String getBackgroundString(Context context,String path){
        FileUtilz.directoryControl(context, path);
        String path_ = FileUtilz.accomplish(path, Side.BACKGROUNDPATH);
        File file = FileUtilz.getOutMediaFile(context, path_);
        if(!file.exists()){
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg17);
            FileUtilz.save(file, bm);
        }

        file = FileUtilz.getOutMediaFile(context, path_);
        return file.getAbsolutePath();
    }

    /**
     * null or any other value falls through to the cube string.
     */
    public static String getType(Types type){
        if(type == Types.CUBE){
            return Side.CUBE;
        }else if(type == Types.SPHERE){
            return Side.SPHERE;
        }
        return Side.CUBE;
    }

    /**
     * An unmatched or null feature yields the plain rotation string.
     */
    public static String getFeature(Features feature){
        if(feature == Features.ROTATION_EFFECT){
            return Side.ROTATION_EFFECT;
        }else if (feature == Features.ROTATION_FALLING_EFFECT){
            return Side.ROTATION_FALLING_EFFECT;
        }else if(feature == Features.ROTATION_FALLING_DROP_EFFECT){
            return Side.ROTATION_DROP_FALLING_EFFECT;
        }
        return Side.ROTATION_EFFECT;
    }
}
