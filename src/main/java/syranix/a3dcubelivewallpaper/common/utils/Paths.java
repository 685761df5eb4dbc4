package syranix.a3dcubelivewallpaper.common.utils;

/**
 * The side image paths of the folder read last.
 */
public class Paths {
    public static String[] SidesPath = new String[6];
}
