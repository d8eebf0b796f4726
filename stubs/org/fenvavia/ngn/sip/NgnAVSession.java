// Stand-in for the Doubango NGN stack's NgnAVSession: an audio/video call that never connects (no SIP stack, no media).
package org.fenvavia.ngn.sip;

import android.content.Context;
import android.view.View;

import org.fenvavia.ngn.media.NgnMediaType;

import java.util.LinkedHashMap;
import java.util.Map;

public class NgnAVSession extends NgnInviteSession {
    private static final Map<Long, NgnAVSession> sessions = new LinkedHashMap<>();
    private static long nextId = 1;

    private final long id;
    private final NgnRemoteDeviceInfo remoteDeviceInfo = new NgnRemoteDeviceInfo();
    private int refCount = 1;
    private Context context;
    private String remotePartyUri;
    private boolean sendingVideo;
    private boolean localHeld;

    private NgnAVSession(NgnMediaType mediaType) {
        super(mediaType);
        id = nextId++;
    }

    public static synchronized NgnAVSession createOutgoingSession(NgnSipStack sipStack, NgnMediaType mediaType) {
        NgnAVSession session = new NgnAVSession(mediaType);
        sessions.put(session.id, session);
        return session;
    }

    public static synchronized NgnAVSession getSession(long id) {
        return sessions.get(id);
    }

    public static synchronized NgnAVSession getFirstActiveCallAndNot(long id) {
        for (NgnAVSession session : sessions.values()) {
            if (session.id != id && session.state == InviteState.INCALL) {
                return session;
            }
        }
        return null;
    }

    public long getId() {
        return id;
    }

    public void setRemotePartyUri(String uri) {
        remotePartyUri = uri;
    }

    /** There is no SIP stack to send the INVITE: the call ends at once. */
    public boolean makeCall(String remoteUri) {
        state = InviteState.TERMINATED;
        return false;
    }

    public boolean hangUpCall() {
        state = InviteState.TERMINATED;
        return true;
    }

    public boolean holdCall() {
        localHeld = true;
        return true;
    }

    public boolean resumeCall() {
        localHeld = false;
        return true;
    }

    public boolean isLocalHeld() {
        return localHeld;
    }

    public void incRef() {
        refCount++;
    }

    public synchronized void decRef() {
        if (--refCount <= 0) {
            sessions.remove(id);
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isSendingVideo() {
        return sendingVideo;
    }

    public void setSendingVideo(boolean sendingVideo) {
        this.sendingVideo = sendingVideo;
    }

    public void setSpeakerphoneOn(boolean on) {
    }

    public void setRotation(int rotation) {
    }

    public int compensCamRotation(boolean preview) {
        return 0;
    }

    public void toggleCamera() {
    }

    /** No media flows, so there is no video view. */
    public View startVideoConsumerPreview() {
        return null;
    }

    public View startVideoProducerPreview() {
        return null;
    }

    public boolean isSecure() {
        return false;
    }

    public boolean sendInfo(String content, String contentType) {
        return false;
    }

    public void pushBlankPacket() {
    }

    public NgnRemoteDeviceInfo getRemoteDeviceInfo() {
        return remoteDeviceInfo;
    }
}
