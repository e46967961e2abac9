/*
 * Tests step 2 of order creation against a local server: Basket.fill puts photos in the basket,
 * network() fakes the connection type, stepTwo() opens CreateOrderActivity and moves it on with
 * the next menu item, and choose() answers the contact picker. Submit on Wi-Fi goes straight to
 * UploadActivity with the new order's id. On mobile data it shows a dialog whose buttons either
 * upload now or leave the order waiting. Orders are checked on the server through Net and locally
 * through SessionObjects' DAO, and tearDown logs out and stops the server.
 */
package net.idik.yinxiang.feature.order.create;

import static net.idik.yinxiang.feature.order.Basket.firstRow;
import static net.idik.yinxiang.feature.order.Basket.longTapMenu;
import static net.idik.yinxiang.feature.order.Basket.started;
import static net.idik.yinxiang.feature.order.Basket.text;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.contact.selector.ContactSelectorActivity;
import net.idik.yinxiang.feature.order.Basket;
import net.idik.yinxiang.feature.order.all.AllOrderActivity;
import net.idik.yinxiang.feature.order.details.OrderDetailActivity;
import net.idik.yinxiang.feature.order.upload.UploadActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Step 2 of creating an order: the consignee, submit, and the upload that follows. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    /**
     * A fresh folder per test, passed to Basket.fill.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Ends the session so the next test does not start logged in.
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /**
     * Sets the connected network Android reports as active; type is a ConnectivityManager type
     * such as TYPE_WIFI or TYPE_MOBILE.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The create-order screen moved on to its second step. */
    private static Activity stepTwo() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_item_next);
        return activity;
    }

    /** Chooses the consignee in the contact picker that the consignee line opens; gives it. */
    private static Contact choose(Activity activity) throws InterruptedException {
        // The consignee line starts the picker, and started() returns the intent it was given.
        activity.findViewById(R.id.textContact).performClick();
        Intent picker = started(ContactSelectorActivity.class);
        // The picker receives the contact list as a parcelable extra, and the first contact is the
        // one taken.
        Contact chosen = ((ContactList) picker.getParcelableExtra("contactList")).getList().get(0);
        // Delivers the picker's answer as if it had closed with RESULT_OK, under the key the
        // screen reads.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key_result_contact", chosen));
        return chosen;
    }

    /** On mobile data, submits and answers the flow-saving dialog with the button given. */
    private Activity submitOnMobileData(int button) throws Exception {
        Basket.fill(server, folder);
        network(ConnectivityManager.TYPE_MOBILE);
        Activity activity = stepTwo();
        choose(activity);
        activity.findViewById(R.id.btnCreateOrder).performClick();
        // The dialog appears asynchronously after submit, so its button is polled for before it is
        // clicked.
        await(() -> ShadowDialog.getLatestDialog().findViewById(button) != null);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return activity;
    }

    @Test
    public void theChosenConsigneesOrderIsCreatedAndItsPhotosUploadedAndCommitted() throws Exception {
        Basket.fill(server, folder);
        network(ConnectivityManager.TYPE_WIFI);
        Activity activity = stepTwo();
        // Submit stays disabled until a consignee is chosen.
        assertEquals(false, activity.findViewById(R.id.btnCreateOrder).isEnabled());
        choose(activity);
        // The contact line now shows the chosen contact's address.
        assertTrue(text(activity, R.id.textContact).contains("长安街1号"));

        activity.findViewById(R.id.btnCreateOrder).performClick();
        // On Wi-Fi the submit goes straight to the upload screen with no dialog, and step 2
        // closes.
        Intent upload = started(UploadActivity.class);
        assertTrue(activity.isFinishing());
        // -1 is only the default; the created order's id is expected in the extra.
        long orderId = upload.getLongExtra("order_id", -1);
        // The order exists on the server with the chosen consignee before any upload is checked.
        assertEquals("张三", result(Net.getOrder(orderId)).getContact().getName());

        Activity screen = Robolectric.buildActivity(UploadActivity.class, upload).setup().get();
        SessionObjects session = new SessionObjects();
        // The local order state turns uploaded once the upload is done, so it is polled before the
        // server is checked.
        await(() -> session.orderDao.getState(orderId) == Order.STATE_UPLOADED);
        Order order = result(Net.getOrder(orderId));
        assertEquals(Order.STATE_UPLOADED, order.getState());
        // Both basket photos reached the server.
        assertEquals(2, order.getPhotos().size());
        // The upload screen then offers payment.
        await(() -> text(screen, R.id.btnOperator).equals("付款"));
    }

    @Test
    public void onMobileDataUploadNowStillUploadsTheOrder() throws Exception {
        // The positive button uploads at once even on mobile data.
        submitOnMobileData(me.drakeet.materialdialog.R.id.btn_p);
        long orderId = started(UploadActivity.class).getLongExtra("order_id", -1);
        await(() -> new SessionObjects().orderDao.getState(orderId) == Order.STATE_UPLOADED);
    }

    @Test
    public void anOrderWaitingForWifiCanBeCancelledFromTheList() throws Exception {
        // The negative button closes step 2 and starts no upload screen, so the order is left
        // waiting.
        assertTrue(submitOnMobileData(me.drakeet.materialdialog.R.id.btn_n).isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The created order is the only one, so it is first in the server's list.
        long orderId = result(Net.listOrders()).getList().get(0).getId();
        Activity list = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        // The waiting order shows as uploading.
        assertEquals("状态：上传中", text(firstRow(list), R.id.textState));
        // On an uploading order the long-press menu cancels it; the local state is checked first,
        // then the row, then the server.
        longTapMenu(firstRow(list));
        await(() -> new SessionObjects().orderDao.getState(orderId) == Order.STATE_CANCEL);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        await(() -> text(rows.getChildAt(0), R.id.textState).equals("状态：已取消"));
        assertEquals(Order.STATE_CANCEL, result(Net.getOrder(orderId)).getState());
    }

    @Test
    public void anUploadingOrdersDetailsOfferToResumeTheUpload() throws Exception {
        submitOnMobileData(me.drakeet.materialdialog.R.id.btn_n);
        long orderId = result(Net.listOrders()).getList().get(0).getId();
        Activity screen = Robolectric.buildActivity(OrderDetailActivity.class, OrderDetailActivity.newIntent(Core.getInstance(), orderId)).setup().get();
        // For an order still uploading, the detail button becomes a resume action; waiting for
        // that text also means the order has loaded.
        await(() -> text(screen, R.id.pay).equals("继续上传"));
        assertEquals("状态：上传中", text(screen, R.id.textState));
        // the photos' price by their print configs, with the freight
        assertEquals("金额：¥9.20", text(screen, R.id.textPrice));
        screen.findViewById(R.id.pay).performClick();
        // Resume opens the upload screen for the same order.
        assertEquals(orderId, started(UploadActivity.class).getLongExtra("order_id", -1));
    }

    @Test
    public void aRefusedSubmitClosesTheLoadingAndKeepsTheBasket() throws Exception {
        Basket.fill(server, folder);
        Activity activity = stepTwo();
        // Deleting the chosen contact on the server after choosing it makes the submit fail.
        result(Net.deleteContact(choose(activity).getId()));
        activity.findViewById(R.id.btnCreateOrder).performClick();
        await(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        // The server's refusal reaches the user as a snackbar.
        assertEquals("联系人不存在", text(activity, android.support.design.R.id.snackbar_text));
        // The loading dialog shown during submit is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Both basket photos are still held locally.
        assertEquals(2, new SessionObjects().photoDao.findPhotos().size());
    }
}
