/*
 * Keeps three lists for the whole process in one shared instance: file names and two separate
 * lists of FirebaseModel entries. Each setter clears its own list and copies the argument's
 * elements into it. The list objects therefore never change, and a reference taken from a getter
 * stays valid and sees later sets. Getters return those live lists, so edits made through them are
 * shared by every caller.
 */
package syranix.a3dcubelivewallpaper.firebase;

import java.util.ArrayList;

public class BackgroundPass {
    private static BackgroundPass ourInstance = new BackgroundPass();

    public static BackgroundPass getInstance() {
        return ourInstance;
    }

    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<FirebaseModel> parcelList = new ArrayList<>();
    private ArrayList<FirebaseModel> models = new ArrayList<>();


    private BackgroundPass() {

    }

    public ArrayList<String> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<String> fileList) {
        // The list is cleared before iterating, so a null argument throws NullPointerException and
        // leaves this list empty.
        this.fileList.clear();
        for (String model: fileList) {
            this.fileList.add(model);
        }
    }

    public ArrayList<FirebaseModel> getParcelList() {
        return parcelList;
    }

    public void setParcelList(ArrayList<FirebaseModel> parcelList) {
        this.parcelList.clear();
        for (FirebaseModel model: parcelList) {
            this.parcelList.add(model);
        }
    }

    public ArrayList<FirebaseModel> getModels() {
        return models;
    }

    public void setModels(ArrayList<FirebaseModel> models) {
        this.models.clear();
        for (FirebaseModel model: models) {
            this.models.add(model);
        }
    }
}
