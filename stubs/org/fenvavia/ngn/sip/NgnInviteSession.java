// Stand-in for the Doubango NGN stack's NgnInviteSession: its state and media type.
package org.fenvavia.ngn.sip;

import org.fenvavia.ngn.media.NgnMediaType;

public class NgnInviteSession extends NgnSipSession {
    protected InviteState state = InviteState.NONE;
    protected final NgnMediaType mediaType;

    public enum InviteState {
        NONE, INPROGRESS, INCALL, TERMINATING, TERMINATED
    }

    protected NgnInviteSession(NgnMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public InviteState getState() {
        return state;
    }

    public NgnMediaType getMediaType() {
        return mediaType;
    }
}
