package syranix.a3dcubelivewallpaper.common.defines;

/**
 * The shapes a wallpaper can show.
 */
public enum Types {
    CUBE,
    SPHERE
}
