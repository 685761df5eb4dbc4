/*
 * Holds one Desc value in a single shared instance, null until setDesc is called, and seen by
 * every getInstance caller.
 */
package syranix.a3dcubelivewallpaper.files.description;

public class FileDesc {
    private static FileDesc ourInstance = new FileDesc();

    public static FileDesc getInstance() {
        return ourInstance;
    }

    private FileDesc() {
    }

    private Desc desc;

    public Desc getDesc() {
        return desc;
    }

    public void setDesc(Desc desc) {
        this.desc = desc;
    }
}
