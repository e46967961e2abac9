package net.idik.yinxiang.injection.compenents.activity;

import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.order.create.config.OrderConfigFragment;
import net.idik.yinxiang.feature.order.create.contact.CreateOrderContactSelectorFragment;

public interface CreateOrderActivityComponent {
    void injectCreateOrderActivity(CreateOrderActivity activity);

    void injectOrderConfigFragment(OrderConfigFragment fragment);

    void injectCreateOrderContactSelectorFragment(CreateOrderContactSelectorFragment fragment);
}
