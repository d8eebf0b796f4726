// Stand-in for the Doubango NGN stack's NgnSipStack: no network, so ENUM lookups find nothing.
package org.fenvavia.ngn.sip;

public class NgnSipStack {
    private String preferredIdentity;

    public String getPreferredIdentity() {
        return preferredIdentity;
    }

    public void setPreferredIdentity(String preferredIdentity) {
        this.preferredIdentity = preferredIdentity;
    }

    public String dnsENUM(String service, String e164num, String domain) {
        return null;
    }
}
