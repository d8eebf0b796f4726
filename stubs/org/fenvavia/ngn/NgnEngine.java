// Stand-in for the Doubango NGN stack's NgnEngine: holds the plain services; there is no SIP stack, so registration never succeeds.
package org.fenvavia.ngn;

import org.fenvavia.ngn.services.INgnConfigurationService;
import org.fenvavia.ngn.services.INgnSipService;
import org.fenvavia.ngn.services.INgnSoundService;
import org.fenvavia.ngn.services.NgnConfigurationService;
import org.fenvavia.ngn.services.NgnSipService;
import org.fenvavia.ngn.services.NgnSoundService;

public class NgnEngine {
    private final INgnSipService sipService = new NgnSipService();
    private final INgnConfigurationService configurationService = new NgnConfigurationService();
    private final INgnSoundService soundService = new NgnSoundService();
    private boolean started;

    protected NgnEngine() {
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        sipService.stopStack();
        started = false;
        return true;
    }

    public boolean isStarted() {
        return started;
    }

    public INgnSipService getSipService() {
        return sipService;
    }

    public INgnConfigurationService getConfigurationService() {
        return configurationService;
    }

    public INgnSoundService getSoundService() {
        return soundService;
    }
}
