/*
 * Adds a fixed surcharge to prices strictly below a threshold; both values are 0 until set.
 */
package net.idik.yinxiang.business;

public class PriceCalculator {

    private float surcharge;
    private float threshold;

    public float getSurcharge() {
        return surcharge;
    }

    /**
     * With threshold 99 and surcharge 10, 50 becomes 60, while 99 stays 99 because the comparison
     * includes equality.
     */
    public float addSurchargeBelowThreshold(float price) {
        if (price >= getThreshold()) {
            return price;
        }
        return price + getSurcharge();
    }

    public float getThreshold() {
        return threshold;
    }

    /**
     * Returns the amount that addSurchargeBelowThreshold would add, using the same test.
     */
    public float surchargeFor(float price) {
        return price >= threshold ? 0: surcharge;
    }

    public void setSurcharge(float surcharge) {
        this.surcharge = surcharge;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
