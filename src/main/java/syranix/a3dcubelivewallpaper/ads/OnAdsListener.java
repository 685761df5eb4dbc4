package syranix.a3dcubelivewallpaper.ads;

//implement this interface for open ads
public interface OnAdsListener {
    /**
     * Takes no arguments; implementers decide how the ad opens.
     */
    public void onOpenAds();
}
