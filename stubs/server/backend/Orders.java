package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Delivery contacts and orders of the logged-in user: create (state 0 uploading), photo info
 * committed (state 1, priced), bill id and payment check (state 2 only once the bill is marked
 * paid, see setBillPaid), cancel (from 0/1 to 101), delete (9 or 101).
 */
class Orders {

    static class Contact {
        long id;
        String name;
        String phone;
        String area;
        String detail;
        int provinceId;
        int cityId;
        int districtId;
        boolean isDefault;
        transient long userId;
    }

    static class Photo {
        long id;
        String url;
        String key;
        int width;
        int height;
        float price;
        String description;
        String configKey;
        String exif;
        long orderId;
    }

    static class Order {
        long id;
        String orderNum;
        long createdTime;
        String description;
        float price;
        long userId;
        int state;
        Contact contact;
        List<Photo> photos = new ArrayList<>();
        transient float freight;
        transient String billId;
        transient int payMode;
    }

    private final Server server;
    private final Map<Long, Contact> contacts = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Set<String> paidBills = new HashSet<>();
    private long nextContactId = 1;
    private long nextOrderId = 1;
    private long nextPhotoId = 1;

    Orders(Server s) {
        server = s;
        s.route("contact/all", r -> {
            List<Contact> list = new ArrayList<>();
            for (Contact c : contacts.values()) {
                if (c.userId == r.user().id) list.add(c);
            }
            return Map.of("list", list);
        });
        s.route("contact/add", r -> {
            Contact c = new Contact();
            c.userId = r.user().id;
            c.id = nextContactId++;
            fill(c, r);
            contacts.put(c.id, c);
            return Map.of("id", c.id);
        });
        s.route("contact/update", r -> {
            fill(contact(r, r.longParam("id")), r);
            return null;
        });
        s.route("contact/delete", r -> {
            contacts.remove(contact(r, r.longParam("id")).id);
            return null;
        });
        s.route("order/add", r -> {
            Contact c = contact(r, r.longParam("contactId"));
            Order o = new Order();
            o.id = nextOrderId++;
            o.userId = r.user().id;
            o.createdTime = System.currentTimeMillis();
            o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createdTime)) + String.format("%04d", o.id % 10000);
            o.description = r.param("description") == null ? "" : r.param("description");
            o.contact = Server.GSON.fromJson(Server.GSON.toJson(c), Contact.class);
            orders.put(o.id, o);
            return Map.of("id", o.id);
        });
        s.route("photo/uploadInfo", r -> {
            JsonObject info = r.json();
            Order o = order(r, info.get("orderId").getAsLong());
            if (o.state != 0 && o.state != 1) throw Server.fail("订单状态已改变，无法提交");
            if (info.get("photos") == null || info.getAsJsonArray("photos").size() == 0) throw Server.fail("订单中没有照片");
            List<Photo> photos = new ArrayList<>();
            float goods = 0;
            for (JsonElement e : info.getAsJsonArray("photos")) {
                JsonObject p = e.getAsJsonObject();
                Photo photo = new Photo();
                photo.key = str(p, "key");
                photo.url = server.qiniu.url(photo.key);
                if (photo.url == null) throw Server.fail("有照片尚未上传完成");
                photo.id = nextPhotoId++;
                photo.orderId = o.id;
                photo.description = str(p, "description");
                photo.configKey = str(p, "configKey") == null ? "" : str(p, "configKey");
                photo.exif = str(p, "exif");
                photo.price = server.printModes.price(photo.configKey, p.getAsJsonArray("photoConfs"));
                try {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(server.qiniu.file(photo.key)));
                    photo.width = image.getWidth();
                    photo.height = image.getHeight();
                } catch (Exception ignored) {
                    // not an image the JDK reads: size stays 0
                }
                goods += photo.price;
                photos.add(photo);
            }
            o.photos = photos;
            o.freight = PrintModes.freight(goods);
            o.price = goods + o.freight;
            o.state = 1;
            return price(o, false);
        });
        s.route("order/listAll", r -> {
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.userId == r.user().id) list.add(0, o);
            }
            return Map.of("list", list);
        });
        s.route("order/*", r -> {
            try {
                return order(r, Long.parseLong(r.path.substring("order/".length())));
            } catch (NumberFormatException e) {
                throw Server.fail("订单不存在");
            }
        });
        s.route("order/getPriceByOrderId", r -> price(order(r, r.longParam("orderId")), true));
        s.route("order/cancel", r -> {
            Order o = order(r, r.longParam("orderId"));
            if (o.state != 0 && o.state != 1) throw Server.fail("订单当前状态不能取消");
            o.state = 101;
            return null;
        });
        s.route("order/delete", r -> {
            Order o = order(r, r.longParam("orderId"));
            if (o.state != 9 && o.state != 101) throw Server.fail("只能删除已完成或已取消的订单");
            orders.remove(o.id);
            return null;
        });
        s.route("order/setBillId", r -> {
            Order o = order(r, r.longParam("orderId"));
            if (o.state != 1) throw Server.fail("订单当前不能支付");
            o.billId = r.need("billId", "缺少账单号");
            o.payMode = (int) r.longParam("payMode");
            return null;
        });
        s.route("order/checkOrderPaid", r -> {
            Order o = order(r, r.longParam("orderId"));
            if (o.state == 1 && o.billId != null && paidBills.contains(o.billId)) {
                o.state = 2;
                server.accounts.message("u" + o.userId, 3, "订单已支付", "订单" + o.orderNum + "已支付，我们会尽快为你冲印。");
            }
            if (o.state != 2) throw Server.fail("订单尚未支付");
            return null;
        });
    }

    /** The user's newest order waiting for payment, or null. */
    Order lastUnpaid(long userId) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.userId == userId && o.state == 1) last = o;
        }
        return last;
    }

    String billId(long orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : o.billId;
    }

    void setBillPaid(String billId) {
        paidBills.add(billId);
    }

    private Object price(Order o, boolean withOrder) {
        if (o.state == 0) throw Server.fail("订单照片尚未上传完成");
        Map<String, Object> p = new LinkedHashMap<>();
        if (withOrder) {
            p.put("orderId", o.id);
            p.put("orderNum", o.orderNum);
        }
        p.put("price", o.price);
        p.put("freight", o.freight);
        return p;
    }

    private Contact contact(Server.Req r, long id) {
        Contact c = contacts.get(id);
        if (c == null || c.userId != r.user().id) throw Server.fail("联系人不存在");
        return c;
    }

    private Order order(Server.Req r, long id) {
        Order o = orders.get(id);
        if (o == null || o.userId != r.user().id) throw Server.fail("订单不存在");
        return o;
    }

    /** Sets a contact from the form; a new default clears the user's other defaults. */
    private void fill(Contact c, Server.Req r) {
        c.name = r.need("name", "请填写收货人");
        c.phone = r.need("phone", "请填写联系电话");
        c.area = r.need("area", "请选择所在地区");
        c.detail = r.need("detail", "请填写详细地址");
        c.provinceId = (int) r.longParam("provinceId");
        c.cityId = (int) r.longParam("cityId");
        c.districtId = (int) r.longParam("districtId");
        c.isDefault = Boolean.parseBoolean(r.param("isDefault"));
        if (c.isDefault) {
            for (Contact other : contacts.values()) {
                if (other.userId == c.userId && other != c) other.isDefault = false;
            }
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
