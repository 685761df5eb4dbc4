/*
 * Keeps a reference to the view it is given and has no other behavior.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.mainactivity;

public class MainActivityPresenter {

    private MainActivityView view = null;

    public MainActivityPresenter(MainActivityView view) {
        this.view = view;
    }
}
