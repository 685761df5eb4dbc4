/*
 * Plain data holder for one item: a title, a directory name, a resource id, and an optional type
 * and feature, set through the constructors or the setters.
 */
package syranix.a3dcubelivewallpaper.common;

import syranix.a3dcubelivewallpaper.common.defines.Features;
import syranix.a3dcubelivewallpaper.common.defines.Types;

public class ItemInfo {
    private String mTitle = null;
    private String mDirectoryName = null;
    /**
     * Stays null when the item is built with the three-argument constructor, so callers of getType
     * must allow for null.
     */
    private Types type = null;
    /**
     * Set only by the five-argument constructor or setFeature; otherwise null.
     */
    private Features feature = null;
    private int mResourceId;

    /**
     * Leaves every reference field null and the resource id at 0 until the setters are called.
     */
    public ItemInfo() {
    }

    /**
     * Full constructor; the shorter ones below leave feature, and then type as well, null.
     */
    public ItemInfo(String dir, Types type, Features feature, String title, int resourceId) {
        mDirectoryName = dir;
        mTitle = title;
        mResourceId = resourceId;
        this.type = type;
        this.feature = feature;
    }

    public ItemInfo(String dir, Types type, String title, int resourceId) {
        mDirectoryName = dir;
        mTitle = title;
        mResourceId = resourceId;
        this.type = type;
    }

    public ItemInfo(String dir, String title, int resourceId) {
        mDirectoryName = dir;
        mTitle = title;
        mResourceId = resourceId;
    }

    public Types getType() {
        return type;
    }

    public void setType(Types type) {
        this.type = type;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public void setResourceId(int resourceId) {
        mResourceId = resourceId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDirectoryName() {
        return mDirectoryName;
    }

    public void setDirectoryName(String dir) {
        mDirectoryName = dir;
    }

    public Features getFeature() {
        return feature;
    }

    public void setFeature(Features feature) {
        this.feature = feature;
    }
}
