package syranix.a3dcubelivewallpaper.ads;

import syranix.a3dcubelivewallpaper.billings.Billings;

/**
 * Counts the user's interactions and opens an ad every INTERACTIONS_PER_AD of them, through the
 * screen that registered itself; never once the no-ads product is owned.
 */
public class AdsUtils {
    private static final int INTERACTIONS_PER_AD = 3;
    private static AdsUtils ourInstance = new AdsUtils();

    public static AdsUtils getInstance() {
        return ourInstance;
    }

    private int interactions = 0;
    private OnAdsListener listener = null;

    private AdsUtils() {
    }

    public void setOnAdsListener(OnAdsListener listener) {
        this.listener = listener;
    }

    public void increaseInteraction() {
        interactions++;
        if (interactions % INTERACTIONS_PER_AD == 0)
            showAds();
    }

    public void showAds() {
        if (!Billings.isRemovedAds && listener != null)
            listener.onOpenAds();
    }
}
