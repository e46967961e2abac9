package net.idik.yinxiang.feature.order.create;

import static net.idik.yinxiang.feature.order.Basket.started;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.contact.selector.ContactSelectorActivity;
import net.idik.yinxiang.feature.order.Basket;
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
import org.robolectric.shadows.ShadowNetworkInfo;

/** Step 2 of creating an order: the consignee, submit, and the upload that follows. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The create-order screen moved on to its second step. */
    private static Activity stepTwo() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        SessionObjects.await(() -> true);
        shadowOf(activity).clickMenuItem(R.id.menu_item_next);
        return activity;
    }

    @Test
    public void theChosenConsigneesOrderIsCreatedAndItsPhotosUploadedAndCommitted() throws Exception {
        Basket.fill(server, folder);
        network(ConnectivityManager.TYPE_WIFI);
        Activity activity = stepTwo();
        TextView textContact = (TextView) activity.findViewById(R.id.textContact);
        assertEquals(false, activity.findViewById(R.id.btnCreateOrder).isEnabled());

        textContact.performClick();
        Intent picker = started(ContactSelectorActivity.class);
        Contact chosen = ((ContactList) picker.getParcelableExtra("contactList")).getList().get(0);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key_result_contact", chosen));
        assertTrue(textContact.getText().toString().contains("长安街1号"));

        activity.findViewById(R.id.btnCreateOrder).performClick();
        Intent upload = started(UploadActivity.class);
        assertTrue(activity.isFinishing());
        long orderId = upload.getLongExtra("order_id", -1);
        assertEquals("张三", result(Net.getOrder(orderId)).getContact().getName());

        Activity screen = Robolectric.buildActivity(UploadActivity.class, upload).setup().get();
        SessionObjects session = new SessionObjects();
        await(() -> session.orderDao.getState(orderId) == Order.STATE_UPLOADED);
        Order order = result(Net.getOrder(orderId));
        assertEquals(Order.STATE_UPLOADED, order.getState());
        assertEquals(2, order.getPhotos().size());
        await(() -> ((TextView) screen.findViewById(R.id.btnOperator)).getText().toString().equals(screen.getString(R.string.order_item_operator_pay)));
    }
}
