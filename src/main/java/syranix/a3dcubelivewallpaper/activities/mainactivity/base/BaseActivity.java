package syranix.a3dcubelivewallpaper.activities.mainactivity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
