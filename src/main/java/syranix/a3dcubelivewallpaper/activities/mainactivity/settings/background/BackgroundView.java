/*
 * Declares the callbacks a background-settings screen implements: loading a background from a File
 * or a Bitmap, and setting up gallery views and click listeners from one ImageModel or from a list
 * of them.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.settings.background;

import android.graphics.Bitmap;

import syranix.a3dcubelivewallpaper.images.ImageModel;

import java.io.File;
import java.util.ArrayList;

public interface BackgroundView {
    void onLoadBackgroundImage(File file);

    void onLoadBackgroundImage(Bitmap bitmap);

    void onSetClickListeners(ArrayList<ImageModel> imageModel);

    void onLoadGalleryViews(ArrayList<ImageModel> imageModel);

    void onSetClickListener(ImageModel imageModel);

    void onLoadModelToGallery(ImageModel imageModel);

    void onLoadGalleryView(ImageModel imageModel);

    void onSetClickListeners(ImageModel imageModel);
}
