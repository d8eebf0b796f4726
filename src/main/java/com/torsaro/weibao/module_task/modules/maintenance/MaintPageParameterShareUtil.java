/*
 * Keeps one process-wide map from string key to object, so screens can hand objects over by key.
 * Every access is synchronized on the class. An entry stays until the same key is updated or clear
 * empties the whole map, and get returns null for a key never set.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands large objects (the order, its position list, the item being edited) from one maintenance screen to the
 * next within the process, instead of through the Intent. Keys: "key_maint_order", "key_maint_position_list",
 * "key_maint_item".
 */
public final class MaintPageParameterShareUtil {
    private static final Map<String, Object> PARAMETERS = new HashMap<>();

    private MaintPageParameterShareUtil() {
    }

    public static synchronized void update(String key, Object value) {
        PARAMETERS.put(key, value);
    }

    public static synchronized Object get(String key) {
        return PARAMETERS.get(key);
    }

    public static synchronized void clear() {
        PARAMETERS.clear();
    }
}
