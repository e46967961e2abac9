/*
 * Tests the contact screens end to end against a local server, reading the server through Net
 * after each step. tap waits for a view with the given text, climbs to its nearest clickable
 * ancestor and clicks it. menu clicks a menu item and waits for the screen to finish. The first
 * test adds a contact, where saving is refused until an area is picked. It then renames the
 * contact, picks it in the selector and deletes it. The second test removes the contact on the
 * server, fires the swipe-refresh listener directly and checks that the list empties and refills
 * from a bus event.
 */
package net.idik.yinxiang.feature.contact;

import static net.idik.yinxiang.feature.Screens.find;
import static net.idik.yinxiang.feature.Screens.root;
import static net.idik.yinxiang.feature.Screens.type;
import static net.idik.yinxiang.feature.order.Basket.text;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.ContactUpdateEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;
import net.idik.yinxiang.feature.contact.edit.ContactListActivity;
import net.idik.yinxiang.feature.contact.edit.area.AreaSelectorActivity;
import net.idik.yinxiang.feature.contact.selector.ContactSelectorActivity;
import net.idik.yinxiang.feature.order.Basket;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Contacts through their screens: added with the area picker (its error cleared once chosen), edited, picked for an order, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Holds the image files Basket.fill writes; JUnit deletes the folder after each test.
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
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view showing text, as a finger does: the nearest clickable view around it takes it. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The text may only appear after an asynchronous load, so the test waits for it and then
        // looks it up again, since the lambda keeps no result.
        await(() -> find(root, text) != null);
        View view = find(root, text);
        // The loop assumes some ancestor is clickable; a plain text view in a row passes the tap
        // up to the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Chooses the menu item and waits for the screen to close. */
    private static void menu(Activity activity, int id) throws InterruptedException {
        shadowOf(activity).clickMenuItem(id);
        // Save and delete finish the screen only after their server call, so the test polls
        // isFinishing instead of checking it once.
        await(activity::isFinishing);
    }

    @Test
    public void aContactIsAddedWithItsAreaEditedPickedAndDeleted() throws Exception {
        SessionObjects.register(server, "13800000008", "secret8");
        Activity list = open(ContactListActivity.class, ContactListActivity.newIntent(RuntimeEnvironment.getApplication()));
        shadowOf(list).clickMenuItem(R.id.menu_item_add);
        ContactEditActivity add = open(ContactEditActivity.class, shadowOf(list).getNextStartedActivity());
        type(root(add), R.id.editName, "张三");
        type(root(add), R.id.editPhone, "13900000002");
        type(root(add), R.id.editDetail, "文三路1号");
        TextView areaField = add.findViewById(R.id.textArea);
        // Saving with name, phone and detail but no area keeps the screen open and sets the area
        // error on the area field.
        shadowOf(add).clickMenuItem(R.id.menu_item_save);
        assertEquals(add.getString(R.string.text_contact_area_error), areaField.getError().toString());
        add.findViewById(R.id.textArea).performClick();
        // The area field starts the picker for a result; IntentForResult keeps the intent so
        // receiveResult can match the request.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity area = open(AreaSelectorActivity.class, pick.intent);
        // Province, city, then district; the picker is expected to finish with its result after
        // the third tap.
        tap(area, "浙江省");
        tap(area, "杭州市");
        tap(area, "上城区");
        await(area::isFinishing);
        shadowOf(add).receiveResult(pick.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The picked names are shown joined with no separator, and the earlier error is gone.
        assertEquals("浙江省杭州市上城区", text(add, R.id.textArea));
        assertNull(areaField.getError());
        menu(add, R.id.menu_item_save);

        // Tapping the saved row opens the editor for that contact; tap first waits for the row,
        // which appears once the list refreshes after the save.
        tap(list, "张三");
        ContactEditActivity edit = open(ContactEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("文三路1号", text(edit, R.id.editDetail));
        type(root(edit), R.id.editName, "李四");
        menu(edit, R.id.menu_item_save);
        // Waiting for the renamed row makes sure the edit is saved before the server is read, and
        // the tap also starts an editor intent that is used later.
        tap(list, "李四");
        Contact saved = result(Net.listContacts()).getList().get(0);
        assertEquals("李四", saved.getName());
        assertTrue(saved.fullAddress().startsWith("浙江省杭州市上城区"));

        Activity selector = open(ContactSelectorActivity.class, ContactSelectorActivity.newIntent(list));
        tap(selector, "李四");
        await(selector::isFinishing);
        // The selector returns the chosen contact as a parcelable extra; only the ids are
        // compared.
        assertEquals(saved.getId(), ((Contact) shadowOf(selector).getResultIntent().getParcelableExtra("key_result_contact")).getId());

        // The editor intent started by the tap on the renamed row is still pending in the list's
        // shadow, so this opens that contact and deletes it.
        menu(open(ContactEditActivity.class, shadowOf(list).getNextStartedActivity()), R.id.menu_item_delete);
        await(() -> find(list.getWindow().getDecorView(), "李四") == null);
        List<Contact> left = result(Net.listContacts()).getList();
        // With no contacts left the server may return either a null list or an empty one.
        assertTrue(left == null || left.isEmpty());
    }

    @Test
    public void aRefreshThatFindsNoContactsEmptiesTheList() throws Exception {
        Contact contact = Basket.fill(server, folder);
        Activity list = open(ContactListActivity.class, ContactListActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        result(Net.deleteContact(contact.getId()));
        // SwipeRefreshLayout keeps its listener in the private mListener field. Calling onRefresh
        // through reflection runs the refresh without a pull gesture. getDeclaredField throws
        // NoSuchFieldException if the support library names the field differently.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipeRefresh))).onRefresh();
        await(() -> rows.getAdapter().getItemCount() == 0);
        // Posting an ADD event with the deleted contact makes the list add a row for it; idling
        // the main looper runs the work the event queued before the rows are counted.
        RxBus.getInstance().post(new ContactUpdateEvent(ContactUpdateEvent.Action.ADD, contact));
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.getChildCount());
    }
}
