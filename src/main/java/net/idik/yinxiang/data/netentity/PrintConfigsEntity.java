/*
 * Print configuration from the server: benefit text, freight, the free-freight threshold and the
 * list of print modes. clone makes a copy whose modes list can change without touching this one.
 */
package net.idik.yinxiang.data.netentity;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.data.entity.PrintMode;

public class PrintConfigsEntity extends NetEntity {

    private String benefitInfo;
    private float freeFreightLine;
    private float freight;
    private List<PrintMode> modes;

    public String getBenefitInfo() {
        return benefitInfo;
    }

    public float getFreeFreightLine() {
        return freeFreightLine;
    }

    public float getFreight() {
        return freight;
    }

    public List<PrintMode> getModes() {
        return modes;
    }

    public void setBenefitInfo(String benefitInfo) {
        this.benefitInfo = benefitInfo;
    }

    public void setFreeFreightLine(float freeFreightLine) {
        this.freeFreightLine = freeFreightLine;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public void setModes(List<PrintMode> modes) {
        this.modes = modes;
    }

    /**
     * Builds a new entity through setters rather than Object.clone, so the class needs no
     * Cloneable; the inherited result is not copied and stays null in the copy.
     */
    @Override
    public PrintConfigsEntity clone() {
        PrintConfigsEntity configsEntity = new PrintConfigsEntity();
        configsEntity.setBenefitInfo(benefitInfo);
        configsEntity.setFreeFreightLine(freeFreightLine);
        configsEntity.setFreight(freight);
        List<PrintMode> modeList = null;
        // A null modes list stays null, an empty one becomes a new empty ArrayList, and otherwise
        // each mode is replaced by what its own clone() returns.
        if (null != modes) {
            modeList = new ArrayList<>();
            for (PrintMode mode : modes) {
                modeList.add(mode.clone());
            }
        }

        configsEntity.setModes(modeList);
        return configsEntity;
    }
}
