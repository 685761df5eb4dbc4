package syranix.a3dcubelivewallpaper.wallpapers;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import syranix.a3dcubelivewallpaper.opengl.renderers.ViewRenderer;

import java.io.IOException;

/**
 * The live wallpaper: a GLSurfaceView on the engine's own surface, drawn by a ViewRenderer in
 * real view, so it shows the showroom and rebuilds when the settings change.
 */
public class LiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GLEngine();
    }

    class GLEngine extends Engine {
        WallpaperGLSurfaceView glSurfaceView;
        ViewRenderer renderer;

        /**
         * A GLSurfaceView that draws on the engine's surface instead of a window's.
         */
        class WallpaperGLSurfaceView extends GLSurfaceView {
            WallpaperGLSurfaceView() {
                super(LiveWallpaper.this);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            void onDestroy() {
                super.onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            glSurfaceView = new WallpaperGLSurfaceView();
            glSurfaceView.setEGLContextClientVersion(2);
            try {
                renderer = new ViewRenderer(LiveWallpaper.this);
                glSurfaceView.setRenderer(renderer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (renderer == null)
                return;
            if (visible)
                glSurfaceView.onResume();
            else
                glSurfaceView.onPause();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            glSurfaceView.onDestroy();
        }
    }
}
