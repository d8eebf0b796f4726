// Stand-in for the Doubango NGN stack's INgnSoundService.
package org.fenvavia.ngn.services;

public interface INgnSoundService {
    void stopRingTone();
}
