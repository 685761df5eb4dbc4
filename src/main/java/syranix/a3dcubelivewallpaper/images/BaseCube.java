/*
 * Holds up to six files, one per cube side, in a fixed array of six. It also keeps index, the slot
 * written last, and currentIndex, a separate cursor that the bulk-copy paths reset to 0. Callers
 * must pass at most six files, because each copy loop writes slots from 0 upward with no bound
 * check.
 */
package syranix.a3dcubelivewallpaper.images;

import java.io.File;

public class BaseCube {

    private int index ;
    private File[] files = null;
    private int currentIndex = 0;

    public BaseCube() {
        if (files == null) {
            files = new File[6];
        }
    }

    public BaseCube(File[] files){
        int i = 0;
        if(this.files == null){
            this.files = new File[6];
        }

        setCurrentIndex(0);
        for (File file : files){
            this.files[i] = file;
            index = i;
            i++;
        }
    }

    public void addFile(File[] files){
        int i = 0;
        if(this.files == null){
            this.files = new File[6];
        }

        setCurrentIndex(0);
        for (File file : files){
            this.files[i] = file;
            index = i;
            i++;
        }
    }

    /**
     * Any index outside 1 to 5 is redirected to slot 0. For example, 6 or -2 writes slot 0, and so
     * does 0 itself.
     */
    public void addFile(int index, File file){
        if(index >= 6 || index <= 0){
            index = 0;
        }

        if(files == null){
            files = new File[6];
        }

        files[index] = file;
        this.index = index;
    }

    public File[] getFiles(){
        return files;
    }

    /**
     * side is not checked, so it must be 0 to 5.
     */
    public File getFile(int side){
        return files[side];
    }

    public void setCurrentIndex(int index){
        currentIndex = index;
    }

    public int getCurrentIndex(){
        return currentIndex;
    }
}
