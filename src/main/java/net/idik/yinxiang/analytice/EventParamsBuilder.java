/*
 * A fluent builder that collects string pairs into a HashMap; addParam returns the same builder,
 * and a repeated key replaces the earlier value. getParams returns the live map, not a copy.
 */
package net.idik.yinxiang.analytice;

import java.util.HashMap;
import java.util.Map;

public class EventParamsBuilder {

    private final Map<String, String> params = new HashMap<>();

    public static EventParamsBuilder create() {
        return new EventParamsBuilder();
    }

    public EventParamsBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
