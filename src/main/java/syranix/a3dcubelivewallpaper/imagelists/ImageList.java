/*
 * Holds one shared set of seventeen FirebaseModel lists, one per image category, created on the
 * first getInstance call and reused afterwards. The private constructor creates every list empty,
 * so a caller sees null only if it reassigns a public field. getList turns a numeric category
 * selection into one of these lists. isFilled is a public flag that starts false; nothing in this
 * class sets it.
 */
package syranix.a3dcubelivewallpaper.imagelists;

import syranix.a3dcubelivewallpaper.firebase.FirebaseModel;

import java.util.ArrayList;

public class ImageList {

    private static ImageList ourInstance = null;
    public ArrayList<FirebaseModel> animals = null;
    public ArrayList<FirebaseModel> autoVehicle = null;
    public ArrayList<FirebaseModel> architectureBuildings = null;
    public ArrayList<FirebaseModel> education = null;
    public ArrayList<FirebaseModel> emotions = null;
    public ArrayList<FirebaseModel> foodDrink = null;
    public ArrayList<FirebaseModel> music = null;
    public ArrayList<FirebaseModel> natureLandscape = null;
    public ArrayList<FirebaseModel> space = null;
    public ArrayList<FirebaseModel> anime = null;
    public ArrayList<FirebaseModel> baby = null;
    public ArrayList<FirebaseModel> blackandwhite = null;
    public ArrayList<FirebaseModel> illustration = null;
    public ArrayList<FirebaseModel> people = null;
    public ArrayList<FirebaseModel> sport = null;
    public ArrayList<FirebaseModel> sugar = null;
    public ArrayList<FirebaseModel> technology = null;
    /**
     * Stays false until outside code sets it, since this class never writes it after construction.
     */
    public boolean isFilled = false;

    private ImageList() {
        this.animals = new ArrayList<>();
        this.autoVehicle = new ArrayList<>();
        this.architectureBuildings = new ArrayList<>();
        this.education = new ArrayList<>();
        this.emotions = new ArrayList<>();
        this.foodDrink = new ArrayList<>();
        this.music = new ArrayList<>();
        this.natureLandscape = new ArrayList<>();
        this.space = new ArrayList<>();
        this.anime = new ArrayList<>();
        this.baby = new ArrayList<>();
        this.blackandwhite = new ArrayList<>();
        this.illustration = new ArrayList<>();
        this.people = new ArrayList<>();
        this.sport = new ArrayList<>();
        this.sugar = new ArrayList<>();
        this.technology = new ArrayList<>();
    }

    /**
     * The first call builds the instance, and each later call returns that same object.
     */
    public static ImageList getInstance() {
        if (ourInstance == null) {
            ourInstance = new ImageList();
        }

        return ourInstance;
    }

    /**
     * The selection numbers follow alphabetical order of the field names, not the declaration
     * order: 2 returns architectureBuildings and 3 returns autoVehicle. Any value outside 0 to 16,
     * such as -1 or 17, falls to the default and returns animals. The live list is returned, so a
     * caller's changes alter the shared singleton.
     */
    public ArrayList<FirebaseModel> getList( int selection){
        ArrayList<FirebaseModel> list;
        switch (selection){
            case 0: list = animals;
                break;
            case 1: list = anime;
                break;
            case 2: list = architectureBuildings;
                break;
            case 3: list = autoVehicle;
                break;
            case 4: list = baby;
                break;
            case 5: list = blackandwhite;
                break;
            case 6: list = education;
                break;
            case 7: list = emotions;
                break;
            case 8: list = foodDrink;
                break;
            case 9: list = illustration;
                break;
            case 10: list = music;
                break;
            case 11: list = natureLandscape;
                break;
            case 12: list = people;
                break;
            case 13: list = space;
                break;
            case 14: list = sport;
                break;
            case 15: list = sugar;
                break;
            case 16: list = technology;
                break;
            default: list = animals;
                break;
        }

        return list;
    }
}
