/*
 * Entry for the add-photo button in the waiting-print list, with view type 2 and no payload.
 */
package net.idik.yinxiang.feature.order.waiting.data;

/**
 * 批量打印 添加按钮
 */
public class AddPhotoDataWrapper extends IWaitingDataWrapper {

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public Object getData() {
        return null;
    }
}
