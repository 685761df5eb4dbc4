/*
 * Starts the LiveWallpaper service on every broadcast it receives, without checking the intent's
 * action, using an explicit intent that also carries the service's own action string.
 */
package syranix.a3dcubelivewallpaper.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import syranix.a3dcubelivewallpaper.wallpapers.LiveWallpaper;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, LiveWallpaper.class);
        serviceIntent.setAction("syranix.a3dcubelivewallpaper.wallpapers.LiveWallpaper");
        context.startService(serviceIntent);
    }
}
