package syranix.a3dcubelivewallpaper.files.control;

import syranix.a3dcubelivewallpaper.files.description.Desc;

/**
 * A folder of the app with its kind and, for a cube folder, the json strings of its feature and
 * type.
 */
public class DirectoryType {
    private String name;
    private Desc desc;
    private String features;
    private String types;

    public DirectoryType(String name, Desc desc) {
        this.name = name;
        this.desc = desc;
    }

    public DirectoryType(String name, Desc desc, String features, String types) {
        this(name, desc);
        this.features = features;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public Desc getDesc() {
        return desc;
    }

    public String getFeatures() {
        return features;
    }

    public String getTypes() {
        return types;
    }
}
