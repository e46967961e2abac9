package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Accounts (register, log in/out, password, profile), SMS codes (printed to stdout instead of
 * sent), sessions by JSESSIONID, devices and push tokens, offline messages, feedback and the app
 * version on offer.
 */
class Accounts {

    static final int SESSION_SECONDS = 30 * 24 * 3600;
    static final long CODE_MILLIS = 10 * 60 * 1000;

    static class User {
        long id;
        String username;
        String phone;
        String avatar;
        transient String password;
    }

    /** Message JSON as data/entity/Message reads it. */
    static class Message {
        long messageId;
        String title;
        String ticker;
        String message;
        String content;
        int actionType = 3;     // dialog
        int notifyType = 8 | 4; // notification with sound
        int receiveType;
        int type;
        long time = System.currentTimeMillis();
        String url;
        String ext;
        boolean isLogin;
        transient String owner;  // "u<userId>" or "d<deviceId>"
        transient boolean received;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();   // purpose+phone -> code, expiry
    private final Map<String, Map<String, String>> devices = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private long nextUserId = 10001;
    private long nextMessageId = 1;
    private int latestVersion = 11;
    private byte[] latestApk;
    private String pushDevice;  // the device that last gave its push token

    Accounts(Server s) {
        s.route("account/getRegisterMessageCode", r -> {
            String phone = phone(r.param("phone"));
            if (byPhone(phone) != null) throw Server.fail("该手机号已注册");
            return sendCode("register", phone, "注册");
        });
        s.route("account/getResetPasswordMessageCode", r -> {
            String phone = phone(r.param("phone"));
            if (byPhone(phone) == null) throw Server.fail("该手机号尚未注册");
            return sendCode("reset", phone, "找回密码");
        });
        s.route("account/register", r -> {
            String phone = phone(r.param("phone"));
            String password = r.need("password", "请输入密码");
            checkCode("register", phone, r.param("code"));
            if (byPhone(phone) != null) throw Server.fail("该手机号已注册");
            User u = new User();
            u.id = nextUserId++;
            u.phone = phone;
            u.username = "相片说用户" + phone.substring(7);
            u.password = password;
            users.put(u.id, u);
            message("u" + u.id, 3, "欢迎来到相片说", "注册成功，快去冲印你的第一组照片吧！");
            return openSession(r, u);
        });
        s.route("account/login", r -> {
            User u = byPhone(r.param("phone"));
            if (u == null || !u.password.equals(r.param("password"))) throw Server.fail("手机号或密码错误");
            return openSession(r, u);
        });
        s.route("account/logout", r -> {
            String id = r.cookie("JSESSIONID");
            if (id != null) sessions.remove(id);
            r.setCookies.put("JSESSIONID", "; Path=/; Max-Age=0");
            return null;
        });
        s.route("account/userInfo", Server.Req::user);
        s.route("account/updatePassword", r -> {
            User u = r.user();
            if (!u.password.equals(r.param("oldPassword"))) throw Server.fail("原密码错误");
            u.password = r.need("newPassword", "请输入新密码");
            return null;
        });
        s.route("account/resetPassword", r -> {
            String phone = phone(r.param("phone"));
            String password = r.need("newPassword", "请输入新密码");
            checkCode("reset", phone, r.param("code"));
            User u = byPhone(phone);
            if (u == null) throw Server.fail("该手机号尚未注册");
            u.password = password;
            return null;
        });
        s.route("account/updateUserInfo", r -> {
            User u = r.user();
            if (r.param("phone") != null) {
                String phone = phone(r.param("phone"));
                User other = byPhone(phone);
                if (other != null && other != u) throw Server.fail("该手机号已被使用");
                u.phone = phone;
            }
            if (r.param("username") != null) u.username = r.need("username", "昵称不能为空");
            if (r.param("avatar") != null) u.avatar = r.need("avatar", "头像地址为空");
            return null;
        });
        s.route("device/add", r -> {
            String id = deviceId(r);
            Map<String, String> d = devices.computeIfAbsent(id, k -> new HashMap<>());
            boolean isNew = d.put("added", "true") == null;
            for (String h : new String[]{"os", "brand", "model", "osVersion", "channel", "versionCode"}) {
                d.put(h, r.header(h));
            }
            if (isNew) message("d" + id, 1, "相片说", "新用户首单满29元包邮，欢迎体验！");
            return null;
        });
        s.route("device/addToken", r -> {
            devices.computeIfAbsent(deviceId(r), k -> new HashMap<>())
                    .put("token", r.need("deviceToken", "缺少推送令牌"));
            pushDevice = deviceId(r);
            return null;
        });
        s.route("message/offlineByUser", r -> offline("u" + r.user().id));
        s.route("message/offlineByDevice", r -> offline("d" + deviceId(r)));
        s.route("message/receivedByUser", r -> received("u" + r.user().id, r.longParam("messageId")));
        s.route("message/receivedByDevice", r -> received("d" + deviceId(r), r.longParam("messageId")));
        s.route("feedback/add", r -> {
            String text = r.need("description", "请填写反馈内容");
            User u = r.userOrNull();
            String line = (u == null ? "visitor" : "user " + u.id) + ", phone " + r.param("phone") + ": " + text;
            feedback.add(line);
            System.out.println("[feedback] " + line);
            return null;
        });
        s.route("version/check", r -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("versionCode", latestVersion);
            v.put("title", "相片说 新版本 (" + latestVersion + ")");
            v.put("detail", latestVersion > 11 ? "修复了一些问题，提升了上传速度。" : "已是最新版本");
            v.put("force", false);
            v.put("url", r.base() + "download/yinxiang-" + latestVersion + ".apk");
            return v;
        });
        s.route("download/*", r -> {
            if (latestApk == null || !r.path.equals("download/yinxiang-" + latestVersion + ".apk")) {
                return new Server.Raw(404, "text/plain", new byte[0]);
            }
            return new Server.Raw(200, "application/vnd.android.package-archive", latestApk);
        });
    }

    /**
     * Offers versionCode as the latest app; apk is its file, or null for a placeholder archive.
     */
    void publish(int versionCode, byte[] apk) throws IOException {
        if (apk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nVersion-Code: " + versionCode + "\n").getBytes("UTF-8"));
            }
            apk = out.toByteArray();
        }
        latestVersion = versionCode;
        latestApk = apk;
    }

    User sessionUser(String sessionId) {
        Long id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    /** Adds the user's pending message (push would deliver it; here it waits as offline). */
    void message(String owner, int receiveType, String title, String text) {
        Message m = new Message();
        m.messageId = nextMessageId++;
        m.owner = owner;
        m.receiveType = receiveType;
        m.isLogin = owner.startsWith("u");
        m.title = title;
        m.ticker = title;
        m.message = text;
        m.content = text;
        messages.add(m);
    }

    /**
     * Sends a message (JSON with its fields) by push to the device that last gave its token; a
     * messageId already sent sends that message again. Gives the message's JSON as sent.
     */
    String push(String json) {
        Message m = Server.GSON.fromJson(json, Message.class);
        for (Message sent : messages) {
            if (sent.messageId == m.messageId) return Server.GSON.toJson(sent);
        }
        if (pushDevice == null) throw new IllegalStateException("no device has given a push token");
        m.messageId = nextMessageId++;
        m.owner = "d" + pushDevice;
        m.receiveType = 2;
        messages.add(m);
        return Server.GSON.toJson(m);
    }

    String code(String purpose, String phone) {
        String[] c = codes.get(purpose + phone);
        return c == null ? null : c[0];
    }

    User byId(long id) {
        return users.get(id);
    }

    void addUser(User u) {
        users.put(u.id, u);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) return u;
        }
        return null;
    }

    private User openSession(Server.Req r, User u) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(id, u.id);
        r.setCookies.put("JSESSIONID", id + "; Path=/; Max-Age=" + SESSION_SECONDS + "; HttpOnly");
        return u;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw Server.fail("请输入正确的手机号");
        return phone.trim();
    }

    private static String deviceId(Server.Req r) {
        String id = r.header("deviceId");
        if (id == null || id.isEmpty()) throw Server.fail("缺少设备号");
        return id;
    }

    private Object sendCode(String purpose, String phone, String what) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        System.out.println("[sms] to " + phone + ": 【相片说】您正在" + what + "，验证码 " + code + "，10分钟内有效。");
        return null;
    }

    /** A code is good once, for its purpose and phone, within ten minutes. */
    private void checkCode(String purpose, String phone, String code) {
        String[] c = codes.get(purpose + phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw Server.fail("验证码错误或已过期");
        }
        codes.remove(purpose + phone);
    }

    private Object offline(String owner) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.owner.equals(owner) && !m.received) list.add(m);
        }
        return Map.of("list", list);
    }

    private Object received(String owner, long messageId) {
        for (Message m : messages) {
            if (m.owner.equals(owner) && m.messageId == messageId) {
                m.received = true;
                System.out.println("[message] " + messageId + " received by " + owner);
                return null;
            }
        }
        throw Server.fail("消息不存在");
    }
}
