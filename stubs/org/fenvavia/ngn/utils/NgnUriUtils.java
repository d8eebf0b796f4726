// Stand-in for the Doubango NGN stack's NgnUriUtils: normalises sip:/tel: URIs.
package org.fenvavia.ngn.utils;

public class NgnUriUtils {

    /** "sip:..." and "tel:..." stay; "user@host" gets "sip:"; a phone number becomes "tel:"; blank gives null. */
    public static String makeValidSipUri(String uri) {
        if (uri == null || uri.trim().isEmpty()) {
            return null;
        }
        String value = uri.trim();
        if (value.startsWith("sip:") || value.startsWith("sips:") || value.startsWith("tel:")) {
            return value;
        }
        if (value.contains("@")) {
            return "sip:" + value;
        }
        return getValidPhoneNumber("tel:" + value) != null ? "tel:" + value : "sip:" + value;
    }

    /** The number of a tel: or sip: URI when it is a phone number (digits, optional leading +), else null. */
    public static String getValidPhoneNumber(String uri) {
        if (uri == null) {
            return null;
        }
        String user = uri.replaceFirst("^(sips?|tel):", "");
        int at = user.indexOf('@');
        if (at >= 0) {
            user = user.substring(0, at);
        }
        return user.matches("\\+?[0-9]+") ? user : null;
    }
}
