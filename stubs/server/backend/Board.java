package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The discuss-me board: comments with up to nine uploaded photos, newest first in pages of
 * "size" before "time"; likes; the board and home announcements (text with <order id>,
 * <web url> tags).
 */
class Board {

    static class Comment {
        long id;
        long userId;
        String content;
        long time;
        List<String> urls = new ArrayList<>();
        Set<Long> likers = new HashSet<>();
    }

    private final Server server;
    private final List<Comment> comments = new ArrayList<>();
    private long nextId = 1;
    private long lastTime;

    Board(Server s) {
        server = s;
        Accounts.User editor = new Accounts.User();
        editor.id = 1;
        editor.username = "相片说小编";
        s.accounts.addUser(editor);
        add(editor.id, "欢迎来到「吐槽我」！冲印质量、物流、功能建议，都可以在这里说，我们每条都会看。", new ArrayList<>());

        s.route("comment/list", r -> {
            int size = r.param("size") == null ? 10 : (int) r.longParam("size");
            long before = r.param("time") == null ? Long.MAX_VALUE : r.longParam("time");
            Accounts.User me = r.userOrNull();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0 && list.size() < size; i--) {
                Comment c = comments.get(i);
                if (c.time < before) list.add(json(c, me));
            }
            return Map.of("list", list);
        });
        s.route("comment/add", r -> {
            long userId = r.user().id;
            JsonObject body = r.json();
            String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString().trim() : "";
            List<String> urls = new ArrayList<>();
            if (body.has("commentPhotos")) {
                for (JsonElement e : body.getAsJsonArray("commentPhotos")) {
                    String url = server.qiniu.url(e.getAsJsonObject().get("pathKey").getAsString());
                    if (url == null) throw Server.fail("有照片尚未上传完成");
                    urls.add(url);
                }
            }
            if (content.isEmpty() && urls.isEmpty()) throw Server.fail("说点什么吧");
            if (urls.size() > 9) throw Server.fail("最多只能发9张照片");
            add(userId, content, urls);
            return null;
        });
        s.route("commentLike/add", r -> {
            comment(r.longParam("commentId")).likers.add(r.user().id);
            return null;
        });
        s.route("commentLike/cancel", r -> {
            comment(r.longParam("commentId")).likers.remove(r.user().id);
            return null;
        });
        s.route("announce/list", r -> Map.of("info",
                "公告：新用户首单满" + (int) PrintModes.FREE_FREIGHT_LINE + "元包邮。\n"
                        + "不清楚怎么选冲印参数？<web url=\"http://app.example/help/photo-config-help.html\">看看帮助</web>"));
        s.route("announce/home", r -> {
            Accounts.User me = r.userOrNull();
            Orders.Order unpaid = me == null ? null : server.orders.lastUnpaid(me.id);
            if (unpaid != null) {
                return Map.of("info", "你有一个订单待支付：<order id=\"" + unpaid.id + "\">" + unpaid.orderNum + "</order>");
            }
            return Map.of("info", "满" + (int) PrintModes.FREE_FREIGHT_LINE + "元包邮，快来冲印你的照片吧！");
        });
    }

    private void add(long userId, String content, List<String> urls) {
        Comment c = new Comment();
        c.id = nextId++;
        c.userId = userId;
        c.content = content;
        c.urls = urls;
        c.time = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        comments.add(c);
    }

    private Comment comment(long id) {
        for (Comment c : comments) {
            if (c.id == id) return c;
        }
        throw Server.fail("评论不存在");
    }

    /** DiscussMe JSON; the author shows only id, name and avatar. */
    private Map<String, Object> json(Comment c, Accounts.User me) {
        Accounts.User author = server.accounts.byId(c.userId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", author.id);
        user.put("username", author.username);
        user.put("avatar", author.avatar);
        List<Map<String, String>> photos = new ArrayList<>();
        for (String url : c.urls) photos.add(Map.of("url", url));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("content", c.content);
        m.put("time", c.time);
        m.put("isLikeIt", me != null && c.likers.contains(me.id));
        m.put("likeIt", c.likers.size());
        m.put("commentPhotos", photos);
        m.put("user", user);
        return m;
    }
}
