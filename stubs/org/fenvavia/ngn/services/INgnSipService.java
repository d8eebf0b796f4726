// Stand-in for the Doubango NGN stack's INgnSipService.
package org.fenvavia.ngn.services;

import android.content.Context;

import org.fenvavia.ngn.sip.NgnSipSession;
import org.fenvavia.ngn.sip.NgnSipStack;

public interface INgnSipService {
    boolean register(Context context);

    boolean stopStack();

    NgnSipSession.ConnectionState getRegistrationState();

    void setDefaultIdentity(String identity);

    NgnSipStack getSipStack();
}
