package syranix.a3dcubelivewallpaper.ecoinlib;

import android.content.Context;

/**
 * Loads the coin count kept in SharedPreferences and reports it to the listener.
 */
public class eCoinLib {
    private static final String PREFS = "ecoin";
    private static final String COIN = "coin";

    public eCoinLib(Context context, OnCoinLibListener listener) {
        listener.onLoadCoin(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(COIN, 0));
    }
}
