/*
 * Declares the injection entry points for the order-creation screen. Its activity, the order
 * configuration fragment and the contact selector fragment each receive their dependencies through
 * one method.
 */
package net.idik.yinxiang.injection.compenents.activity;

import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.order.create.config.OrderConfigFragment;
import net.idik.yinxiang.feature.order.create.contact.CreateOrderContactSelectorFragment;

public interface CreateOrderActivityComponent {
    void injectActivity(CreateOrderActivity activity);

    void injectFragment(OrderConfigFragment fragment);

    void injectContactSelectorFragment(CreateOrderContactSelectorFragment fragment);
}
