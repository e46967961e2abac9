/*
 * Builds each DAO from a user realm that SessionModule makes for a fresh user id, and checks it
 * against real files: blank PNGs written with ImageIO into a temporary folder, and a JPEG with one
 * EXIF tag set. Photos move from the basket (order id -1) into orders, print options are stored
 * per photo as rows, and order states are kept per order id.
 */
package net.idik.yinxiang.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.ExifInterface;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PhotoConf;
import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.data.entity.PrintMode;
import net.idik.yinxiang.data.entity.PrintValue;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.injection.modules.SessionDaoModule;
import net.idik.yinxiang.injection.modules.SessionModule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The DAOs of a session's user realm, built as SessionModule and SessionDaoModule build them. Each
 * test takes its own user, so its own store.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDaosTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SessionDaoModule daoModule = new SessionDaoModule();

    /**
     * A different user id gives a different realm, so the tests do not see each other's rows.
     */
    private YXRealm userRealm(long userId) {
        User user = new User();
        user.setId(userId);
        return new SessionModule().provideYXRealm(user);
    }

    /**
     * Writes a black PNG of the given size and returns its path, which the DAO reads for width and
     * height.
     */
    private String image(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static List<Long> ids(List<Photo> photos) {
        List<Long> ids = new ArrayList<>();
        for (Photo photo : photos) {
            ids.add(photo.getId());
        }
        return ids;
    }

    @Test
    public void photosAreAddedListedGivenToAnOrderAndDeleted() throws Exception {
        YXRealm realm = userRealm(101);
        PhotoDao photoDao = daoModule.providePhotoDao(realm);

        String path = image("a.png", 40, 30);
        List<Photo> added = photoDao.addPhotos(Arrays.asList(path, image("b.png", 20, 50)));
        // In this fresh store the added photos get ids 2 and 3, in the order of their paths.
        assertEquals(Arrays.asList(2L, 3L), ids(added));
        // Order id -1 marks a photo that is still in the basket.
        assertEquals(-1L, added.get(0).getOrderId());
        assertEquals(40, added.get(0).getWidth());
        assertEquals(30, added.get(0).getHeight());

        List<Photo> basket = photoDao.findPhotos();
        // findPhotos lists newest first, so the first photo added is at index 1; count counts only
        // basket photos.
        assertEquals(Arrays.asList(3L, 2L), ids(basket));
        assertEquals(path, basket.get(1).getPath());
        assertEquals(2, photoDao.count());

        // moveWaitingPhotosToOrder gives every photo of the basket to the order and creates the order
        photoDao.moveWaitingPhotosToOrder(500);
        // The basket is empty once its photos belong to order 500, and the new order's state reads
        // 0.
        assertEquals(0, photoDao.count());
        assertEquals(Arrays.asList(3L, 2L), ids(photoDao.findByOrderId(500)));
        assertEquals(0, daoModule.provideOrderDao(realm).getState(500));

        photoDao.deleteById(3);
        // Deleting photo 3 also removes it from the order's list.
        assertEquals(Arrays.asList(2L), ids(photoDao.findByOrderId(500)));

        // EXIF keeps the GPS altitude, a rational number
        String jpeg = folder.newFile("c.jpg").getPath();
        ImageIO.write(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "jpg", new File(jpeg));
        ExifInterface exif = new ExifInterface(jpeg);
        exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, "1234/10");
        exif.saveAttributes();
        String json = photoDao.addPhotos(Arrays.asList(jpeg)).get(0).getExif();
        // The rational "1234/10" is stored in the EXIF JSON as the number 123.4.
        assertEquals(123.4, new JSONObject(json).getDouble(ExifInterface.TAG_GPS_ALTITUDE), 0.001);
    }

    private static PhotoConf conf(long photoId, int type, int code, int valueId, int parentId) {
        PhotoConf conf = new PhotoConf();
        conf.setPhotoId(photoId);
        conf.setType(type);
        conf.setCode(code);
        conf.setValueId(valueId);
        conf.setParentId(parentId);
        conf.setActive(true);
        return conf;
    }

    @Test
    public void printOptionsAreSavedAndReadBackPerPhoto() {
        PhotoConfDao confDao = daoModule.provideConfigDao(userRealm(102));

        // mode 3; its attribute 31 (code 3) has the value with code 4 chosen
        confDao.saveAll(Arrays.asList(conf(7, 1, 0, 3, -1), conf(7, 2, 3, 31, 3), conf(7, 3, 4, 311, 31)));
        confDao.saveAll(Arrays.asList(conf(8, 1, 0, 5, -1)));
        assertEquals(3, confDao.findByPhotoId(7).size());
        assertEquals(311, confDao.findByPhotoId(7).get(2).getValueId());
        // getModeSelected reads 3 from the type 1 row's valueId, and getItemSelected reads 4 from
        // the type 3 row's code.
        assertEquals(3, confDao.getModeSelected(7));
        assertEquals(4, confDao.getItemSelected(7));
        assertEquals(5, confDao.getModeSelected(8));
        // Photo 8 has no value row, so no item is selected and -1 comes back.
        assertEquals(-1, confDao.getItemSelected(8));

        // saving a photo's options again replaces them
        confDao.saveAll(Arrays.asList(conf(7, 1, 0, 6, -1)));
        // Photo 7's three rows become one, while photo 8's row stays.
        assertEquals(1, confDao.findByPhotoId(7).size());
        assertEquals(6, confDao.getModeSelected(7));
        assertEquals(1, confDao.findByPhotoId(8).size());
        // A photo with no rows gives an empty list, not null.
        assertTrue(confDao.findActiveByPhotoId(9).isEmpty());
    }

    /** A mode with one text attribute (id 10 * id) whose one value (id 100 * id) holds text. */
    private static PrintMode textMode(int id, String text) {
        PrintValue value = new PrintValue();
        value.setId(100 * id);
        value.setValue(text);
        PrintAttribute attribute = new PrintAttribute();
        attribute.setId(10 * id);
        attribute.setModeId(id);
        attribute.setType(PrintAttribute.ATTRIBUTE_TYPE_STR);
        attribute.setValues(Arrays.asList(value));
        PrintMode mode = new PrintMode();
        mode.setId(id);
        mode.setAttributes(Arrays.asList(attribute));
        return mode;
    }

    @Test
    public void storedOptionsAreAppliedToThePrintModes() {
        PhotoConfDao confDao = daoModule.provideConfigDao(userRealm(104));
        // no mode is active on entry and none is stored: the first one is taken
        PrintConfigs configs = PrintConfigs.newBasePrintConfig(Arrays.asList(textMode(1, "a"), textMode(2, "b")), confDao);
        assertEquals(1, configs.getActiveMode().getId());

        // a text attribute gets its text back from the rows it is saved as
        PrintAttribute loaded = textMode(3, null).getAttributes().get(0);
        // toPhotoConfList(9) turns an attribute that holds "背面文字" into rows for photo 9, and
        // setupConfigValues puts that text back on an attribute built with null.
        loaded.setupConfigValues(textMode(3, "背面文字").getAttributes().get(0).toPhotoConfList(9));
        assertEquals("背面文字", loaded.getValues().get(0).getValue());
    }

    @Test
    public void orderStateIsKeptAndAMissingOrderHasNone() {
        YXRealm realm = userRealm(103);
        OrderDao orderDao = daoModule.provideOrderDao(realm);
        // Moving an empty basket still creates order 600, so its state can be set.
        daoModule.providePhotoDao(realm).moveWaitingPhotosToOrder(600);

        orderDao.setState(600, 101);
        assertEquals(101, orderDao.getState(600));
        // updateState changes the state of an order that exists, here from 101 to 1.
        orderDao.updateState(600, 1);
        assertEquals(1, orderDao.getState(600));

        // An order that was never created reads -11, and setState does not create it.
        assertEquals(-11, orderDao.getState(601));
        orderDao.setState(601, 1);
        assertEquals(-11, orderDao.getState(601));
    }
}
