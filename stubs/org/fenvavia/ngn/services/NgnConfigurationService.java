// Stand-in for the Doubango NGN stack's configuration service: the entries are kept in memory.
package org.fenvavia.ngn.services;

import java.util.HashMap;
import java.util.Map;

public class NgnConfigurationService implements INgnConfigurationService {
    private static final Map<String, Object> entries = new HashMap<>();

    @Override
    public boolean putString(String entry, String value) {
        entries.put(entry, value);
        return true;
    }

    @Override
    public boolean putInt(String entry, int value) {
        entries.put(entry, value);
        return true;
    }

    @Override
    public boolean putBoolean(String entry, boolean value) {
        entries.put(entry, value);
        return true;
    }

    @Override
    public String getString(String entry, String defaultValue) {
        Object value = entries.get(entry);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public boolean getBoolean(String entry, boolean defaultValue) {
        Object value = entries.get(entry);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Override
    public boolean commit() {
        return true;
    }
}
