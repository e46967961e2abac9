/*
 * Checks the surcharge rule on both sides of the threshold: with a surcharge of 8 and a threshold
 * of 30, 29.9 becomes 37.9, while 30 itself stays 30 with no surcharge.
 */
package net.idik.yinxiang.business;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceCalculatorTest {

    @Test
    public void freightIsAddedOnlyBelowTheThreshold() {
        PriceCalculator calculator = new PriceCalculator();
        calculator.setSurcharge(8f);
        calculator.setThreshold(30f);
        assertEquals(37.9f, calculator.addSurchargeBelowThreshold(29.9f), 0.001f);
        assertEquals(8f, calculator.surchargeFor(29.9f), 0.001f);
        assertEquals(30f, calculator.addSurchargeBelowThreshold(30f), 0.001f);
        assertEquals(0f, calculator.surchargeFor(30f), 0.001f);
    }
}
