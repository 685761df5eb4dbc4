/*
 * Three constants, NONE, MOBILE and WIFI, with no fields or methods.
 */
package syranix.a3dcubelivewallpaper.network;

public enum Type {
    NONE,
    MOBILE,
    WIFI
}
