/*
 * Drives the order list, detail and pay screens under Robolectric against a local server, where
 * setUp has Basket commit one order whose id every test uses. Screen data arrives asynchronously,
 * so each check polls with await before asserting, and started(...) returns the intent a click
 * launched so the next screen is built from it. Results are checked on the server through Net and
 * in the local database through SessionObjects' DAOs. tearDown resets the payment answer, logs out
 * and stops the server so no state reaches the next test.
 */
package net.idik.yinxiang.feature.order;

import static net.idik.yinxiang.feature.order.Basket.firstRow;
import static net.idik.yinxiang.feature.order.Basket.longTapMenu;
import static net.idik.yinxiang.feature.order.Basket.started;
import static net.idik.yinxiang.feature.order.Basket.text;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.notification;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Server;
import c.b.BP;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.order.all.AllOrderActivity;
import net.idik.yinxiang.feature.order.all.vh.OrderItemUploadingViewHolder;
import net.idik.yinxiang.feature.order.details.OrderDetailActivity;
import net.idik.yinxiang.feature.pay.PayActivity;
import net.idik.yinxiang.image.UILHelper;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.net.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** My orders: the list, an order's details, cancel and delete from the list, and paying. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * A fresh folder per test, passed to Basket.committedOrder and to image() for the files they
     * create.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    /**
     * The id Basket.committedOrder returns in setUp; every test and the details() helper act on
     * this order.
     */
    private long orderId;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        orderId = Basket.committedOrder(server, folder);
    }

    @After
    public void tearDown() {
        // Set back to false after each test because two payment tests set it to true, and the
        // static flag would otherwise carry into later tests.
        BP.answerPaidForTest(false);
        // Clears the logged-in session Core holds.
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /** The detail screen of the order, once loaded. */
    private Activity details() throws InterruptedException {
        // The intent from newIntent carries orderId; setup() takes the activity through create,
        // start and resume.
        Activity screen = Robolectric.buildActivity(OrderDetailActivity.class, OrderDetailActivity.newIntent(Core.getInstance(), orderId)).setup().get();
        // The detail fields fill in only once the order has loaded, so an empty order number means
        // it has not loaded yet.
        await(() -> !text(screen, R.id.textOrderNum).isEmpty());
        return screen;
    }

    @Test
    public void theListShowsTheOrderAndOpensItsDetails() throws Exception {
        // Fetched from the server so the expected texts use its real order number, price and photo
        // URL.
        Order order = result(Net.getOrder(orderId));
        Activity list = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        View row = firstRow(list);
        assertEquals(list.getString(R.string.text_history_order_num, order.getOrderNum()), text(row, R.id.textOrderNum));
        // The list row hides the price, while the detail screen shows it below.
        assertEquals(View.GONE, row.findViewById(R.id.textPrice).getVisibility());
        // A committed but unpaid order shows this state, and its row button offers payment.
        assertEquals("状态：待支付", text(row, R.id.textState));
        assertEquals("付款", text(row, R.id.btnOperator));

        // Tapping the row's container starts OrderDetailActivity; the screen is then built from
        // that intent, as the app would open it.
        row.findViewById(R.id.container).performClick();
        Intent detail = started(OrderDetailActivity.class);
        Activity screen = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        await(() -> !text(screen, R.id.textOrderNum).isEmpty());
        assertEquals("张三", text(screen, R.id.contactName));
        assertEquals(list.getString(R.string.text_history_price, order.getPrice()), text(screen, R.id.textPrice));
        assertEquals("付款", text(screen, R.id.pay));
        // The thumbnail address is the photo URL with a fixed resize query appended.
        String url = order.getPhotos().get(0).getUrl();
        assertEquals(url + "?imageView2/0/w/300/h/300", UILHelper.getThumbnailUrl(url));
    }

    @Test
    public void aCancelledOrderCanBeDeletedFromTheList() throws Exception {
        Activity list = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The long-press menu action depends on the order's state: on this unpaid order it cancels
        // it, as the next lines confirm.
        longTapMenu(firstRow(list));
        // Reads the first child again on each poll because the adapter rebinds the row once the
        // cancel is done.
        await(() -> text(rows.getChildAt(0), R.id.textState).equals("状态：已取消"));
        // The cancel reached the server, not only the list.
        assertEquals(Order.STATE_CANCEL, result(Net.getOrder(orderId)).getState());

        // On the now cancelled order the same action deletes it, so the list empties.
        longTapMenu(firstRow(list));
        await(() -> rows.getAdapter().getItemCount() == 0);
        // The server no longer has the order: getOrder fails, and notification() yields that
        // failure, whose message is checked.
        assertEquals("订单不存在", notification(Net.getOrder(orderId)).getThrowable().getMessage());
    }

    @Test
    public void aCancelActsOnTheOrderItWasChosenForThoughItsRowShowsAnotherByThen() throws Exception {
        // A second order is made that stays uploading, so the list holds two orders.
        SessionObjects session = new SessionObjects();
        // One photo goes into the waiting basket and is then moved onto the new order, so that
        // order has a photo before it is cancelled.
        session.photoDao.addPhotos(Arrays.asList(image(folder, "c.png", 40, 30)));
        // Created on the server for the first contact, with an empty second argument.
        long uploading = result(Net.addOrder(result(Net.listContacts()).getList().get(0).getId(), "")).getId();
        session.photoDao.moveWaitingPhotosToOrder(uploading);
        Activity list = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Two rows: setUp's committed order and the uploading one.
        await(() -> rows.getChildCount() == 2);
        // Position 0 is the uploading order, whose row uses the uploading view holder.
        OrderItemUploadingViewHolder row = (OrderItemUploadingViewHolder) rows.findViewHolderForAdapterPosition(0);
        Order other = result(Net.getOrder(orderId));
        // Starts the cancel with no menu item; straight after, bind() reuses the row for the other
        // order, as recycling could while the cancel runs.
        row.onMenuItemClick(null);
        row.bind(other);
        // The cancel must hit the order the row showed at tap time, and the order the row now
        // shows must stay uploaded.
        await(() -> session.orderDao.getState(uploading) == Order.STATE_CANCEL);
        assertEquals(Order.STATE_UPLOADED, session.orderDao.getState(orderId));
        // its details show it cancelled, with no photos
        Activity screen = Robolectric.buildActivity(OrderDetailActivity.class, OrderDetailActivity.newIntent(Core.getInstance(), uploading)).setup().get();
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The photo adapter is set only once the details have loaded.
        await(() -> photos.getAdapter() != null);
        assertEquals("状态：已取消", text(screen, R.id.textState));
        // No photo rows, although one photo was moved onto this order before the cancel.
        assertEquals(0, photos.getAdapter().getItemCount());
    }

    /** Opens the pay screen from the order's details and taps pay. */
    private Activity pay() throws InterruptedException {
        // details() returns once the order number shows, so the order is loaded when pay is
        // tapped.
        details().findViewById(R.id.pay).performClick();
        // The pay screen is built from the intent that the tap started.
        Activity pay = Robolectric.buildActivity(PayActivity.class, started(PayActivity.class)).setup().get();
        // An empty price means the pay screen has not loaded the order yet.
        await(() -> !text(pay, R.id.textPrice).isEmpty());
        pay.findViewById(R.id.btnPay).performClick();
        // The bill goes to the server in a job, whose wait moves the test clock on (the payment's answer
        // and a snackbar's time would pass at once): the answer waits until the job is done.
        ShadowLooper.idleMainLooper();
        // Polls up to 500 times at 20 ms, about 10 seconds, for the server to record a bill for
        // this order, and returns either way.
        for (int i = 0; i < 500 && server.billId(orderId) == null; i++) {
            Thread.sleep(20);
        }
        return pay;
    }

    @Test
    public void anUnpaidBillLeavesTheOrderWaitingForPayment() throws Exception {
        Activity pay = pay();
        // Moves the main looper's clock one second on so the delayed payment answer and its
        // snackbar run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The snackbar view exists only once the payment's answer is shown.
        await(() -> pay.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("支付未完成：未支付", text(pay, android.support.design.R.id.snackbar_text));
        // The order stays uploaded both on the server and in the local database.
        assertEquals(Order.STATE_UPLOADED, result(Net.getOrder(orderId)).getState());
        assertEquals(Order.STATE_UPLOADED, new SessionObjects().orderDao.getState(orderId));
    }

    @Test
    public void aPaymentTheServerDoesNotConfirmLeavesTheOrderUnpaid() throws Exception {
        // Paid is answered here, but the server's bill is never marked paid, so the order stays
        // unpaid.
        BP.answerPaidForTest(true);
        Activity pay = pay();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> pay.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("订单尚未支付", text(pay, android.support.design.R.id.snackbar_text));
        assertEquals(Order.STATE_UPLOADED, result(Net.getOrder(orderId)).getState());
        assertEquals(Order.STATE_UPLOADED, new SessionObjects().orderDao.getState(orderId));
    }

    @Test
    public void aPaidBillThatTheServerConfirmsMarksTheOrderPaid() throws Exception {
        BP.answerPaidForTest(true);
        Activity pay = pay();
        // The server's bill is marked paid before the clock moves, so the confirmation that
        // follows finds it paid.
        server.setBillPaid(server.billId(orderId));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pay screen closes itself after a confirmed payment.
        await(pay::isFinishing);
        assertEquals(Order.STATE_PAID, result(Net.getOrder(orderId)).getState());
        // The local state turns paid too, not only the server's.
        assertEquals(Order.STATE_PAID, new SessionObjects().orderDao.getState(orderId));
    }
}
