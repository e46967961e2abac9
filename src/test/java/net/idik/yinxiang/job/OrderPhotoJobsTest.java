/*
 * Runs the photo and order jobs of a session against a local Server started and stopped around
 * each test. addToBasket repeats the basket screen's steps: load print configs, add photos, save
 * each photo's config and store its key on the photo. The order test registers a user, creates a
 * contact and an order through Net, and moves the waiting photos into the order. It then queues
 * UploadOrderPhotosJob and waits for the stored order state before checking the server's copy.
 */
package net.idik.yinxiang.job;

import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import backend.Server;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.net.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The print basket of a guest session, and an order's photos uploaded and committed by the session's
 * jobs against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPhotoJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Clears the cookie jar, which outlives the test's app
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /** What the basket screen does with photos chosen in the gallery. */
    private List<Photo> addToBasket(SessionObjects session, String... paths) throws InterruptedException {
        // Configs must be loaded before getPrintConfigs is asked for each new photo id.
        result(session.printConfigManager.load());
        List<Photo> photos = session.photoDao.addPhotos(Arrays.asList(paths));
        for (Photo photo : photos) {
            PrintConfigs configs = session.printConfigManager.getPrintConfigs(photo.getId());
            // The config is saved before its key is written to the photo, so the photo row points
            // at a stored config; photoConfDao finds it by photo id later.
            configs.save();
            session.photoDao.updateConfigKey(photo.getId(), configs.configKey());
        }
        return photos;
    }

    @Test
    public void guestBasketKeepsPhotosWithTheirPrintOptions() throws Exception {
        assertFalse(Core.getInstance().isLoggedIn());
        // Before any login the session user has id -1.
        assertEquals(-1, Core.getInstance().getSessionUser().getId());
        SessionObjects guest = new SessionObjects();
        String first = image(folder, "a.png", 40, 30);
        addToBasket(guest, first, image(folder, "b.png", 20, 50));

        // Reads through a second SessionObjects from the same session component, so the photos
        // come from storage, not from the list addToBasket returned.
        List<Photo> basket = new SessionObjects().photoDao.findPhotos();
        assertEquals(2, basket.size());
        // The first-added photo sits at index 1, so findPhotos lists the later-added photo first.
        assertEquals(first, basket.get(1).getPath());
        assertEquals(40, basket.get(1).getWidth());
        assertFalse(basket.get(1).getConfigKey().isEmpty());
        assertFalse(guest.photoConfDao.findByPhotoId(basket.get(1).getId()).isEmpty());

        // Deleting one of the two photos leaves a count of 1.
        guest.photoDao.deleteById(basket.get(0).getId());
        assertEquals(1, guest.photoDao.count());
    }

    @Test
    public void orderPhotosAreUploadedAndTheirInfoCommitted() throws Exception {
        // register logs the user in, so the SessionObjects built next takes the new session's
        // objects.
        SessionObjects.register(server, "13800000003", "secret3");
        SessionObjects session = new SessionObjects();
        Contact contact = new Contact();
        contact.setName("张三");
        contact.setPhone("13800000003");
        contact.setArea("北京市 北京市 东城区");
        contact.setDetail("长安街1号");
        long contactId = result(Net.addContact(contact)).getId();
        addToBasket(session, image(folder, "a.png", 40, 30), image(folder, "b.png", 20, 50));

        // As the create-order screen does: the order on the server, then the basket's photos given to it
        final long orderId = result(Net.addOrder(contactId, "")).getId();
        // Both basket photos join the order and count as not uploaded until the job runs.
        session.photoDao.moveWaitingPhotosToOrder(orderId);
        assertEquals(2, session.photoDao.countNotUploaded(orderId));

        session.jobsManager.addJob(new UploadOrderPhotosJob(orderId, false));
        // The job runs in the background queue; the test polls the locally stored order state
        // rather than the server's.
        await(() -> session.orderDao.getState(orderId) == Order.STATE_UPLOADED);

        assertEquals(0, session.photoDao.countNotUploaded(orderId));
        Order order = result(Net.getOrder(orderId));
        assertEquals(Order.STATE_UPLOADED, order.getState());
        assertEquals(2, order.getPhotos().size());
        // The server has the two committed photos and has priced the order.
        assertTrue(order.getPrice() > 0);
        for (Photo photo : session.photoDao.findByOrderId(orderId)) {
            // Each uploaded photo's URL contains the key it was stored under.
            assertTrue(photo.getUrl().contains(photo.getKey()));
        }
    }
}
