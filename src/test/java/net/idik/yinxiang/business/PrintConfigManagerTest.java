/*
 * Checks freight at the free-freight line: with freight 8 and a line of 30, 29.9 costs 37.9
 * including 8 freight, while exactly 30 costs 30 and pays none.
 */
package net.idik.yinxiang.business;

import static org.junit.Assert.assertEquals;

import net.idik.yinxiang.data.netentity.PrintConfigsEntity;

import org.junit.Test;

public class PrintConfigManagerTest {

    @Test
    public void freightIsChargedOnlyBelowTheFreeFreightLine() {
        PrintConfigsEntity entity = new PrintConfigsEntity();
        entity.setFreight(8f);
        entity.setFreeFreightLine(30f);
        // The constructor gets null, and the configs entity is set directly instead.
        PrintConfigManager manager = new PrintConfigManager(null);
        manager.setPrintConfigsEntity(entity);

        assertEquals(8f, manager.computeFreight(29.9f), 0.001f);
        assertEquals(37.9f, manager.computePrice(29.9f), 0.001f);
        assertEquals(0f, manager.computeFreight(30f), 0.001f);
        assertEquals(30f, manager.computePrice(30f), 0.001f);
    }
}
