/*
 * Holds static app identifiers for the Unity and Vungle ad services, plus a mutable static TEST
 * flag.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.adsinfo;

public class InfoAds {

    public static final String UNITY_APP_ID = "YOUR_UNITY_APP_ID";
    public static final String VUNGLE_APP_ID = "YOUR_VUNGLE_APP_ID";

    public static boolean TEST = false;
}
