package syranix.a3dcubelivewallpaper.opengl.common;

/**
 * Size and aspect ratio of the current GL surface.
 */
public class Values {
    public static int witdh = 0;
    public static int height = 0;
    public static float ratio = 1.0f;
}
