/*
 * Holds one string for the whole process in an eagerly created shared instance; the string is null
 * until setString is called.
 */
package syranix.a3dcubelivewallpaper.files.control;

public class DirString {
    private static DirString ourInstance = new DirString();

    public static DirString getInstance() {
        return ourInstance;
    }


    private String string;

    private DirString() {}

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }


}
