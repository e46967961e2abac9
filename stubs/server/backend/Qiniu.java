/*
 * Issues HMAC-SHA1 upload tokens whose policy scope names a single new key, then accepts that key
 * either as a multipart form upload or as mkblk/bput/mkfile chunks. Open blocks and finished files
 * are kept in memory maps, and finished files are served back under files/.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Upload tokens and the upload host (Qiniu's role): the app's SDK (qiniu-android-sdk 7.2.3) posts
 * a multipart form (token, key, crc32, file) to the host root, or for large files mkblk/bput/mkfile
 * with "Authorization: UpToken ...". Answers as Qiniu does: JSON {"hash","key"} (chunks
 * {"ctx","checksum","crc32","offset","host"}) with an X-Reqid header, errors as {"error"}.
 * Stored files are served at files/KEY (query such as ?imageView2/... is ignored).
 */
class Qiniu {

    static final String BUCKET = "yinxiang";
    static final int BLOCK = 4 * 1024 * 1024;

    private final String accessKey = UUID.randomUUID().toString().replace("-", "");
    private final byte[] secretKey = new byte[32];
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> urls = new HashMap<>();       // key -> url handed out
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    Qiniu(Server s) {
        new SecureRandom().nextBytes(secretKey);
        s.route("photo/requestQiniuAccessToken", r -> token(r, "photo/" + r.user().id));
        s.route("commentPhoto/requestQiniuAccessToken", r -> token(r, "comment/" + r.user().id));
        s.route("", this::formUpload);
        s.route("mkblk/*", r -> {
            String[] p = r.path.split("/");
            scope(auth(r));
            if (r.body.length > Integer.parseInt(p[1])) return error(400, "invalid block size");
            String id = UUID.randomUUID().toString().replace("-", "");
            blocks.put(id, new ByteArrayOutputStream());
            return chunk(r, id, r.body);
        });
        s.route("bput/*", r -> {
            String[] p = r.path.split("/");
            scope(auth(r));
            String id = p[1].split("-")[0];
            ByteArrayOutputStream block = blocks.get(id);
            if (block == null || block.size() != Integer.parseInt(p[2])) return error(701, "invalid context");
            return chunk(r, id, r.body);
        });
        s.route("mkfile/*", r -> {
            // mkfile/<size>[/mimeType/..][/fname/..][/key/<b64 key>], body = last ctx of each block
            String scope = scope(auth(r));
            String[] p = r.path.split("/");
            String key = scope;
            // Only the key segment of the path is read, and the mimeType and fname segments are
            // skipped, whereas Qiniu records the given mimeType for the stored file.
            for (int i = 2; i + 1 < p.length; i += 2) {
                if (p[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8);
            }
            if (!key.equals(scope)) return error(403, "key doesn't match with scope");
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String ctx : new String(r.body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream block = blocks.remove(ctx.trim().split("-")[0]);
                if (block == null) return error(701, "invalid context");
                block.writeTo(all);
            }
            if (all.size() != Long.parseLong(p[1])) return error(400, "file size doesn't match");
            return stored(key, all.toByteArray());
        });
        s.route("files/*", r -> {
            byte[] b = files.get(r.path.substring("files/".length()));
            // Every stored file is served as image/jpeg, whereas Qiniu answers with the MIME type
            // it recorded at upload.
            return b == null ? new Server.Raw(404, "text/plain", new byte[0]) : new Server.Raw(200, "image/jpeg", b);
        });
    }

    /** The URL of an uploaded file, or null when nothing was uploaded under this key. */
    String url(String key) {
        return key != null && files.containsKey(key) ? urls.get(key) : null;
    }

    byte[] file(String key) {
        return files.get(key);
    }

    /** A token for one new key under prefix, valid for an hour: ak:sign:b64(policy). */
    private Object token(Server.Req r, String prefix) {
        String name = r.param("fileName");
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String key = prefix + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        urls.put(key, r.base() + "files/" + key);
        Map<String, Object> up = new LinkedHashMap<>();
        up.put("token", accessKey + ":" + b64(sign(encoded)) + ":" + encoded);
        up.put("key", key);
        up.put("url", urls.get(key));
        return up;
    }

    private Object formUpload(Server.Req r) throws Exception {
        String type = r.header("Content-Type");
        if (!"POST".equals(r.ex.getRequestMethod()) || type == null || !type.startsWith("multipart/form-data")) {
            return error(405, "only multipart POST is accepted here");
        }
        Map<String, byte[]> parts = multipart(r.body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        String scope = scope(parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null);
        byte[] file = parts.get("file");
        if (file == null) return error(400, "file is empty");
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : scope;
        if (!key.equals(scope)) return error(403, "key doesn't match with scope");
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file);
            if (crc.getValue() != Long.parseLong(new String(parts.get("crc32"), StandardCharsets.UTF_8))) {
                return error(406, "crc32 not match");
            }
        }
        return stored(key, file);
    }

    private Server.Raw stored(String key, byte[] data) throws Exception {
        files.put(key, data);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("hash", etag(data));
        body.put("key", key);
        return reqId(Server.Raw.json(200, body));
    }

    private Server.Raw chunk(Server.Req r, String id, byte[] data) {
        blocks.get(id).write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        int offset = blocks.get(id).size();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ctx", id + "-" + offset);
        body.put("checksum", id);
        body.put("crc32", crc.getValue());
        body.put("offset", offset);
        body.put("host", r.base().replaceAll("/$", ""));
        return reqId(Server.Raw.json(200, body));
    }

    private static String auth(Server.Req r) {
        String a = r.header("Authorization");
        return a != null && a.startsWith("UpToken ") ? a.substring(8) : null;
    }

    /** Checks a token's signature and deadline and gives the key it allows. */
    private String scope(String token) throws Exception {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(accessKey) || !t[1].equals(b64(sign(t[2])))) {
            throw new Server.Fail(error(401, "bad token"));
        }
        // Only the deadline and scope fields of the policy are read; Qiniu also applies other
        // put-policy fields such as returnBody, which this code ignores.
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new Server.Fail(error(401, "token out of date"));
        }
        return policy.get("scope").getAsString().substring(BUCKET.length() + 1);
    }

    private static Server.Raw error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", message);
        return reqId(Server.Raw.json(status, body));
    }

    private static Server.Raw reqId(Server.Raw raw) {
        raw.headers.put("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        return raw;
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    /** Qiniu's etag: 0x16 + SHA-1 for one 4 MB block, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    private static String etag(byte[] data) throws Exception {
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        int count = 0;
        byte[] last = MessageDigest.getInstance("SHA-1").digest(new byte[0]);
        for (int off = 0; off < data.length || count == 0; off += BLOCK, count++) {
            MessageDigest one = MessageDigest.getInstance("SHA-1");
            one.update(data, off, Math.min(BLOCK, data.length - off));
            last = one.digest();
            all.update(last);
        }
        byte[] out = new byte[21];
        out[0] = (byte) (count == 1 ? 0x16 : 0x96);
        System.arraycopy(count == 1 ? last : all.digest(), 0, out, 1, 20);
        return b64(out);
    }

    /** Form fields and the file of a multipart/form-data body, by part name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
