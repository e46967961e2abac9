package net.idik.yinxiang.business;

import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.entity.PhotoConf;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.data.netentity.PrintConfigsEntity;
import net.idik.yinxiang.net.Net;

import rx.Observable;
import rx.functions.Func1;

/**
 * The session's print modes (from the server) and prices. Each photo's configs are the modes with
 * the user's default configs and then the photo's own rows applied; freight is added below the
 * free-freight line.
 */
public class PrintConfigManager {

    public static final String OVERDUE_GROUP_NAME = "已过期";

    private final PhotoConfDao photoConfDao;
    private final PriceCalculator priceCalculator = new PriceCalculator();
    private PrintConfigsEntity printConfigsEntity;

    public PrintConfigManager(PhotoConfDao photoConfDao) {
        this.photoConfDao = photoConfDao;
    }

    /**
     * Fetches the print modes, freight and benefit text; emits true once they are kept.
     */
    public Observable<Boolean> load() {
        return Net.listPrintConfigs().map(new Func1<PrintConfigsEntity, Boolean>() {
            @Override
            public Boolean call(PrintConfigsEntity entity) {
                setPrintConfigsEntity(entity);
                return true;
            }
        });
    }

    void setPrintConfigsEntity(PrintConfigsEntity entity) {
        printConfigsEntity = entity;
        priceCalculator.setSurcharge(entity.getFreight());
        priceCalculator.setThreshold(entity.getFreeFreightLine());
    }

    /**
     * A fresh copy of the modes each time, so photos never share mode state. A photo without rows
     * of its own gets the user's default configs.
     */
    public PrintConfigs getPrintConfigs(long photoId) {
        PrintConfigs base = PrintConfigs.newBasePrintConfig(printConfigsEntity.clone().getModes(), photoConfDao);
        base.sort();
        if (photoId == PhotoConf.DEFAULT_USER_CONFIG_ID) {
            return base;
        }
        return PrintConfigs.newPhotoPrintConfig(base, photoConfDao, photoId);
    }

    public PrintConfigs getConfigs(long photoId) {
        return getPrintConfigs(photoId);
    }

    /**
     * The freight for photos costing price: 0 from the free-freight line up.
     */
    public float computeFreight(float price) {
        return priceCalculator.surchargeFor(price);
    }

    /**
     * The price with the freight added below the free-freight line.
     */
    public float computePrice(float price) {
        return priceCalculator.addSurchargeBelowThreshold(price);
    }

    /**
     * None until load() has run: photos shared in may start the app without the main screen.
     */
    public String getDiscountText() {
        return printConfigsEntity == null ? null : printConfigsEntity.getBenefitInfo();
    }

    /**
     * The group name (config key) of the user's default configs.
     */
    public String getDefaultGroupName() {
        return getPrintConfigs(PhotoConf.DEFAULT_USER_CONFIG_ID).configKey();
    }
}
