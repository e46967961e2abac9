package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The print modes on offer (mode/listAll) and the prices they give: a photo costs the product of
 * the price factors of its chosen values in its mode (as the app's PrintConfigs.calculatePrice
 * counts it, cut to two decimals); an order below FREE_FREIGHT_LINE pays FREIGHT on top.
 * Factors other than 1 sit only on attributes without a depend rule, so the chosen values alone
 * give the price whichever dependent attributes are active.
 */
class PrintModes {

    static final float FREIGHT = 8f;
    static final float FREE_FREIGHT_LINE = 29f;

    static class Value {
        int id;
        int attributeId;
        String value;
        float priceFactor;
        @SerializedName("default")
        boolean active;
        int priority;
        int code;
    }

    static class Attribute {
        int id;
        int modeId;
        int code;
        int priority;
        int type;
        String name;
        String depend;
        boolean groupable;
        boolean hasOverDue;
        List<Value> values;
    }

    static class Mode {
        int id;
        String name;
        @SerializedName("default")
        boolean active;
        int priority;
        List<Attribute> attributes;
    }

    final List<Mode> modes = Arrays.asList(
            mode(1, "标准冲印", true, 2,
                    attr(11, 1, 2, "纸张", true, "", val("高光", 1f, 1, true), val("绒面", 1.2f, 2, false), val("细绒面", 1.5f, 3, false)),
                    attr(12, 3, 2, "尺寸", true, "", val("5寸", 0.5f, 5, false), val("6寸", 0.6f, 6, true), val("7寸", 0.9f, 7, false)),
                    attr(13, 2, 1, "数量", false, "", val("1", 1f, 1, true)),
                    attr(14, 4, 2, "画质", true, "", val("高清", 1.2f, 1, false), val("普通", 1f, 2, true)),
                    attr(15, 5, 2, "白边", true, "", val("留白边", 1f, 1, false), val("无白边", 1f, 2, true)),
                    attr(16, 6, 2, "缩放", true, "(15=[2]152)", val("完整显示", 1f, 1, false), val("裁剪铺满", 1f, 2, true)),
                    attr(17, 7, 2, "照片描述", false, "", val("需要", 1f, 1, false), val("不需要", 1f, 2, true)),
                    attr(18, 8, 4, "描述内容", false, "(17=[2]171)", val("", 1f, 1, true)),
                    attr(19, 9, 2, "描述位置", false, "(17=[2]171)", val("居左", 1f, 0, false), val("居中", 1f, 1, true), val("居右", 1f, 2, false))),
            mode(3, "LOMO卡", false, 1,
                    attr(31, 1, 2, "纸张", true, "", val("高光", 0.8f, 1, true), val("绒面", 1f, 2, false)),
                    attr(32, 2, 1, "数量", false, "", val("1", 1f, 1, true)),
                    attr(33, 5, 2, "白边", true, "", val("留白边", 1f, 1, true), val("无白边", 1f, 2, false)),
                    attr(34, 7, 2, "照片描述", false, "", val("需要", 1f, 1, false), val("不需要", 1f, 2, true)),
                    attr(35, 8, 4, "描述内容", false, "(34=[2]341)", val("", 1f, 1, true)),
                    attr(36, 9, 2, "描述位置", false, "((34=[2]341)&(33=[2]331))", val("居左", 1f, 0, false), val("居中", 1f, 1, true), val("居右", 1f, 2, false))));

    PrintModes(Server s) {
        s.route("mode/listAll", r -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("benefitInfo", "满" + (int) FREE_FREIGHT_LINE + "元包邮，不满加收运费" + (int) FREIGHT + "元");
            e.put("freeFreightLine", FREE_FREIGHT_LINE);
            e.put("freight", FREIGHT);
            e.put("modes", modes);
            return e;
        });
    }

    /**
     * Price of one photo from its photo/uploadInfo rows ({type 1 mode|2 attribute|3 value,
     * parentId, valueId}). The mode is the one its configKey names ("Mode : values"), else its
     * only mode row, else the default mode; an attribute without a value row counts its default.
     */
    float price(String configKey, JsonArray confs) {
        List<JsonObject> rows = new ArrayList<>();
        if (confs != null) {
            for (JsonElement e : confs) rows.add(e.getAsJsonObject());
        }
        Mode mode = null;
        for (Mode m : modes) {
            if (configKey != null && configKey.split(" :")[0].equals(m.name)) mode = m;
        }
        List<Integer> modeRows = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("type").getAsInt() == 1) modeRows.add(row.get("valueId").getAsInt());
        }
        for (Mode m : modes) {
            if (mode == null && modeRows.size() == 1 && m.id == modeRows.get(0)) mode = m;
        }
        for (Mode m : modes) {
            if (mode == null && m.active) mode = m;
        }
        float factor = 1.0f;
        for (Attribute a : mode.attributes) {
            boolean chosen = false;
            for (JsonObject row : rows) {
                if (row.get("type").getAsInt() != 3 || row.get("parentId").getAsInt() != a.id) continue;
                chosen = true;
                for (Value v : a.values) {
                    if (v.id == row.get("valueId").getAsInt()) factor *= v.priceFactor;
                }
            }
            for (Value v : a.values) {
                if (!chosen && v.active) factor *= v.priceFactor;
            }
        }
        return (int) (factor * 100) / 100f;
    }

    static float freight(float goods) {
        return goods >= FREE_FREIGHT_LINE ? 0 : FREIGHT;
    }

    private static Mode mode(int id, String name, boolean dflt, int priority, Attribute... attributes) {
        Mode m = new Mode();
        m.id = id;
        m.name = name;
        m.active = dflt;
        m.priority = priority;
        m.attributes = Arrays.asList(attributes);
        for (int i = 0; i < attributes.length; i++) {
            attributes[i].modeId = id;
            attributes[i].priority = attributes.length - i;
        }
        return m;
    }

    /** Values get ids attributeId*10+1, +2, ... in the order given. */
    private static Attribute attr(int id, int code, int type, String name, boolean groupable, String depend, Value... values) {
        Attribute a = new Attribute();
        a.id = id;
        a.code = code;
        a.type = type;
        a.name = name;
        a.groupable = groupable;
        a.depend = depend;
        a.values = Arrays.asList(values);
        for (int i = 0; i < values.length; i++) {
            values[i].id = id * 10 + i + 1;
            values[i].attributeId = id;
            values[i].priority = values.length - i;
        }
        return a;
    }

    private static Value val(String text, float factor, int code, boolean dflt) {
        Value v = new Value();
        v.value = text;
        v.priceFactor = factor;
        v.code = code;
        v.active = dflt;
        return v;
    }
}
