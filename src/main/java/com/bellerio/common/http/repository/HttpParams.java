package com.bellerio.common.http.repository;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were appended. A null value is left out, since a form
 * field cannot carry null.
 */
public class HttpParams {

    private final Map<String, String> map = new LinkedHashMap<>();

    public HttpParams append(String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
