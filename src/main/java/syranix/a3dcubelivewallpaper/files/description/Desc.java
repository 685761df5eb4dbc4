/*
 * Five constants for file categories; FileDesc holds one of them as its current value.
 */
package syranix.a3dcubelivewallpaper.files.description;

public enum Desc {
    BACKGROUND,
    CUBESIDE,
    CUBEBACKGROUND,
    SHOWROOM,
    HISTORY
}
