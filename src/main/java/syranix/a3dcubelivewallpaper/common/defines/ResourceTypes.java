package syranix.a3dcubelivewallpaper.common.defines;

/**
 * Process-wide holder of the chosen type and feature; isPreview tells the preview whether to open
 * the wallpaper chooser.
 */
public class ResourceTypes {
    private static ResourceTypes ourInstance = new ResourceTypes();

    public static int isPreview = 0;

    public static ResourceTypes getInstance() {
        return ourInstance;
    }

    private Types type = null;
    private Features feature = null;

    private ResourceTypes() {
    }

    public Types getType() {
        return type;
    }

    public void setType(Types type) {
        this.type = type;
    }

    public Features getFeature() {
        return feature;
    }

    public void setFeature(Features feature) {
        this.feature = feature;
    }
}
