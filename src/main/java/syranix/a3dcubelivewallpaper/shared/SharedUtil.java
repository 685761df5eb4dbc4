package syranix.a3dcubelivewallpaper.shared;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps in SharedPreferences whether the renderer shows the preview or the real view, and whether
 * the settings changed since the renderer last built its objects.
 */
public class SharedUtil {
    public static final int NOT_CHANGED = 0;
    public static final int CHANGED = 1;
    public static final int REALVIEW = 2;

    private static final String PREFS = "shared_settings";
    private static final String STATE = "state";
    private static final String PREVIEW = "preview";

    private Context context;

    public SharedUtil(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Any state but NOT_CHANGED asks for a rebuild.
     */
    public boolean isSharedChanged() {
        return prefs(context).getInt(STATE, NOT_CHANGED) != NOT_CHANGED;
    }

    public static void setShared(Context context, int state) {
        prefs(context).edit().putInt(STATE, state).commit();
    }

    public static boolean isPreview(Context context) {
        return prefs(context).getBoolean(PREVIEW, false);
    }

    public static void setPreview(Context context) {
        prefs(context).edit().putBoolean(PREVIEW, true).commit();
    }

    public static void setRealview(Context context) {
        prefs(context).edit().putBoolean(PREVIEW, false).commit();
    }
}
