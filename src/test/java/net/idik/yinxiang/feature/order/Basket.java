package net.idik.yinxiang.feature.order;

import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.job.UploadOrderPhotosJob;
import net.idik.yinxiang.net.Net;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** For the order tests: a logged-in user with a contact and two photos in the basket. */
public final class Basket {
    private Basket() {
    }

    /** Registers a user, adds a contact, puts two photos in the basket as the basket screen does; gives the contact. */
    public static Contact fill(Server server, TemporaryFolder folder) throws Exception {
        SessionObjects.register(server, "13800000007", "secret7");
        SessionObjects session = new SessionObjects();
        Contact contact = new Contact();
        contact.setName("张三");
        contact.setPhone("13800000007");
        contact.setArea("北京市 北京市 东城区");
        contact.setDetail("长安街1号");
        contact.setId(result(Net.addContact(contact)).getId());
        result(session.printConfigManager.load());
        for (Photo photo : session.photoDao.addPhotos(Arrays.asList(image(folder, "a.png", 40, 30), image(folder, "b.png", 20, 50)))) {
            PrintConfigs configs = session.printConfigManager.getPrintConfigs(photo.getId());
            configs.save();
            session.photoDao.updateConfigKey(photo.getId(), configs.configKey());
        }
        return contact;
    }

    /** An order of the basket, its photos uploaded and committed (state 1); gives its id. */
    public static long committedOrder(Server server, TemporaryFolder folder) throws Exception {
        Contact contact = fill(server, folder);
        SessionObjects session = new SessionObjects();
        long orderId = result(Net.addOrder(contact.getId(), "")).getId();
        session.photoDao.moveWaitingPhotosToOrder(orderId);
        session.jobsManager.addJob(new UploadOrderPhotosJob(orderId, false));
        await(() -> session.orderDao.getState(orderId) == 1);
        return orderId;
    }

    /** Idles until the app starts an activity; gives its intent after checking its class. */
    public static Intent started(Class<?> activity) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(activity.getName(), next.get().getComponent().getClassName());
        return next.get();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list's first row, once shown. */
    public static View firstRow(Activity list) throws InterruptedException {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    /** Long-taps the row and chooses the context menu's only item. */
    public static void longTapMenu(View row) {
        row.findViewById(R.id.container).showContextMenu();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }
}
