package syranix.a3dcubelivewallpaper.opengl.views;

import android.content.Context;
import android.opengl.GLSurfaceView;

import syranix.a3dcubelivewallpaper.opengl.renderers.ViewRenderer;

import java.io.IOException;

/**
 * OpenGL ES 2.0 view that draws the wallpaper with a ViewRenderer.
 */
public class PreviewView extends GLSurfaceView {

    public PreviewView(Context context) throws IOException {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(new ViewRenderer(context));
    }
}
