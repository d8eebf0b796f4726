// Stand-in for the Doubango NGN stack's NgnSipSession.
package org.fenvavia.ngn.sip;

public class NgnSipSession {

    public enum ConnectionState {
        NONE, CONNECTING, CONNECTED, TERMINATING, TERMINATED
    }
}
