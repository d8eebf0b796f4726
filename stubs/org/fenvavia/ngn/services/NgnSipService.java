// Stand-in for the Doubango NGN stack's SIP service: there is no SIP stack, so registration always fails.
package org.fenvavia.ngn.services;

import android.content.Context;

import org.fenvavia.ngn.sip.NgnSipSession;
import org.fenvavia.ngn.sip.NgnSipStack;

public class NgnSipService implements INgnSipService {
    private final NgnSipStack sipStack = new NgnSipStack();
    private NgnSipSession.ConnectionState registrationState = NgnSipSession.ConnectionState.NONE;

    @Override
    public boolean register(Context context) {
        registrationState = NgnSipSession.ConnectionState.TERMINATED;
        return false;
    }

    @Override
    public boolean stopStack() {
        registrationState = NgnSipSession.ConnectionState.TERMINATED;
        return true;
    }

    @Override
    public NgnSipSession.ConnectionState getRegistrationState() {
        return registrationState;
    }

    @Override
    public void setDefaultIdentity(String identity) {
        sipStack.setPreferredIdentity(identity);
    }

    @Override
    public NgnSipStack getSipStack() {
        return sipStack;
    }
}
