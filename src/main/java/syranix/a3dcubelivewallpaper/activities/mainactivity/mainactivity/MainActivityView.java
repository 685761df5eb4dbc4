/*
 * An empty interface that the presenter takes in its constructor; it declares no methods.
 */
package syranix.a3dcubelivewallpaper.activities.mainactivity.mainactivity;

public interface MainActivityView {
}
