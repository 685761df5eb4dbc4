/*
 * A single shared slot for one FirebaseModel reference, null until setModel runs; every
 * getInstance caller reads and writes the same reference.
 */
package syranix.a3dcubelivewallpaper.firebase;

public class FBaseModel {
    private static FBaseModel ourInstance = new FBaseModel();

    public static FBaseModel getInstance() {
        return ourInstance;
    }

    private FirebaseModel model = null;
    private FBaseModel() {
    }

    public void setModel(FirebaseModel model) {
        this.model = model;
    }

    public FirebaseModel getModel() {
        return this.model;
    }
}
