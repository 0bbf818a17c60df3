package com.selranix.tini_live.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the unread message count of each sender through a Bundle.
 */
public class SerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The map is stored as given, not copied. It must itself be serializable, such as a HashMap,
     * or writing the Bundle fails.
     */
    private Map<String, Integer> map;

    public SerializableMap(Map<String, Integer> map) {
        this.map = map;
    }

    public Map<String, Integer> getMap() {
        return map;
    }
}
