package syranix.a3dcubelivewallpaper.common.defines;

/**
 * Folder, file and json names of the wallpaper files. The history folders hold the default
 * galleries, so a listing of a history folder shows their images too. The showroom uses the same
 * file names as cube1, so both folders list in the same order.
 */
public class Side {
    public static final String CUBE1 = "cube1";
    public static final String SHOWROOM = "showroom";
    public static final String HISTORY_BACKGROUND = "history_background";
    public static final String HISTORY_SIDES = "history_sides";
    public static final String BACKGROUND = HISTORY_BACKGROUND + "/backgrounds";
    public static final String CUBEGALLERY = HISTORY_SIDES + "/gallery";

    public static final String BACKGROUNDPATH = "background.jpg";
    public static final String REF_BACKGROUND = "ref_background.jpg";
    public static final String[] cubeSidePath = {
            "side1.jpg", "side2.jpg", "side3.jpg", "side4.jpg", "side5.jpg", "side6.jpg"};
    public static final String showroomJson = "ref_json.txt";
    public static final String showRoomBackgroundPath = BACKGROUNDPATH;
    public static final String[] showRoomPaths = cubeSidePath;

    public static final String ROTATION_EFFECT = "rotation_effect";
    public static final String ROTATION_FALLING_EFFECT = "rotation_falling_effect";
    public static final String ROTATION_DROP_FALLING_EFFECT = "rotation_drop_falling_effect";
    public static final String CUBE = "cube";
    public static final String SPHERE = "sphere";
}
