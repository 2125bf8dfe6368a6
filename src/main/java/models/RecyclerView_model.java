package models;

public class RecyclerView_model {
    private double base;
    private String title;
    private int image;
    private double auxiliaryA;
    private double auxiliaryB;
    private double auxiliaryC;

    /**
     * number1 to number3 fill auxiliaryA, auxiliaryB and auxiliaryC in that order.
     */
    public RecyclerView_model(int image, double base, String title, double number1, double number2, double number3){
        this.base = base;
        this.title = title;
        this.image = image;
        this.auxiliaryA = number1;
        this.auxiliaryB = number2;
        this.auxiliaryC = number3;
    }

    /**
     * The auxiliary values stay 0.0 here, so getAB, getCDE and getFGH return zero for items built
     * this way.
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
