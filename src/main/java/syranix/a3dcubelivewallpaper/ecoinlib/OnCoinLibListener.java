package syranix.a3dcubelivewallpaper.ecoinlib;

/**
 * Callbacks of eCoinLib.
 */
public interface OnCoinLibListener {
    void onNeedMoreCoin();

    void onEnoughCoin();

    void onLoadCoin(int coinCount);
}
