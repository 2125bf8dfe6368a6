/*
 * Holds an int image value, a title, a base number and three auxiliary numbers, set only through a
 * constructor and read back through getters.
 */
package models;

public class RecyclerView_model {
    private double base;
    private String title;
    private int image;
    private double auxiliaryA;
    private double auxiliaryB;
    private double auxiliaryC;

    public RecyclerView_model(int image, double base, String title, double ab, double cde, double fgh){
        this.base = base;
        this.title = title;
        this.image = image;
        this.auxiliaryA = ab;
        this.auxiliaryB = cde;
        this.auxiliaryC = fgh;
    }

    /**
     * Leaves the three auxiliary fields at Java's default of 0.0, so getAB, getCDE and getFGH
     * return 0.0 for models built this way.
     */
    public RecyclerView_model(int image, double base, String title){
        this.base = base;
        this.title = title;
        this.image = image;
    }

    public double getAB() {
        return auxiliaryA;
    }
    public double getCDE() {
        return auxiliaryB;
    }
    public double getFGH() {
        return auxiliaryC;
    }

    public double getBase() {
        return base;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }


}
