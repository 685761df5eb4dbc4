// Stand-in for the ad network SDK (the app ids are in InfoAds), which is not rebuilt here.
// It records the ad it was asked to show, nothing else.
package adnetwork;

import android.app.Activity;

public class AdNetwork {
    public static String lastAppId = null;
    public static boolean lastTestMode = false;
    public static int shown = 0;

    public static void show(Activity activity, String appId, boolean testMode) {
        lastAppId = appId;
        lastTestMode = testMode;
        shown++;
    }
}
