// Stand-in for Doubango tinyWRAP's MediaSessionMgr (JNI in the real library): keeps the media defaults set on it.
package org.fenvavia.tinyWRAP;

/**
 * Each setter only stores its arguments in static fields and returns true, while the real library
 * hands them to native code.
 */
public class MediaSessionMgr {
    private static boolean iceEnabled;
    private static boolean iceStunEnabled;
    private static boolean iceTurnEnabled;
    private static boolean stunEnabled;
    private static String stunServer;
    private static int stunPort;
    private static String stunUser;
    private static String stunPassword;

    public static boolean defaultsSetIceEnabled(boolean enabled) {
        iceEnabled = enabled;
        return true;
    }

    public static boolean defaultsSetIceStunEnabled(boolean enabled) {
        iceStunEnabled = enabled;
        return true;
    }

    public static boolean defaultsSetIceTurnEnabled(boolean enabled) {
        iceTurnEnabled = enabled;
        return true;
    }

    public static boolean defaultsSetStunEnabled(boolean enabled) {
        stunEnabled = enabled;
        return true;
    }

    public static boolean defaultsSetStunServer(String server, int port) {
        stunServer = server;
        stunPort = port;
        return true;
    }

    public static boolean defaultsSetStunCred(String user, String password) {
        stunUser = user;
        stunPassword = password;
        return true;
    }
}
