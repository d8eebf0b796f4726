// Stand-in for the Doubango NGN stack's INgnConfigurationService.
package org.fenvavia.ngn.services;

public interface INgnConfigurationService {
    boolean putString(String entry, String value);

    boolean putInt(String entry, int value);

    boolean putBoolean(String entry, boolean value);

    String getString(String entry, String defaultValue);

    boolean getBoolean(String entry, boolean defaultValue);

    boolean commit();
}
