/*
 * Carries the saved default configs as one final reference, set once by the constructor and
 * returned as is, not copied.
 */
package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.entity.PrintConfigs;

/**
 * The default print configs were saved.
 */
public class DefaultConfigChangeEvent {

    private final PrintConfigs printConfigs;

    public DefaultConfigChangeEvent(PrintConfigs printConfigs) {
        this.printConfigs = printConfigs;
    }

    public PrintConfigs getPrintConfigs() {
        return printConfigs;
    }
}
