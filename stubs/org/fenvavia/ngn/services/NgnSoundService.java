// Stand-in for the Doubango NGN stack's sound service: no ring tone is ever played.
package org.fenvavia.ngn.services;

public class NgnSoundService implements INgnSoundService {

    @Override
    public void stopRingTone() {
    }
}
