package syranix.a3dcubelivewallpaper.firebase;

/**
 * An image entry of the shared holders.
 */
public class FirebaseModel {
}
