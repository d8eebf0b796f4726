// Stand-in for the Doubango NGN stack's NgnInviteEventArgs: a call event broadcast (none is sent here, as no call connects).
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnInviteEventArgs implements Parcelable {
    public static final String ACTION_INVITE_EVENT = "org.fenvavia.ngn.NgnInviteEventArgs.ACTION_INVITE_EVENT";
    public static final String EXTRA_EMBEDDED = "EXTRA_EMBEDDED";

    private final long sessionId;
    private final NgnInviteEventTypes eventType;

    public NgnInviteEventArgs(long sessionId, NgnInviteEventTypes eventType) {
        this.sessionId = sessionId;
        this.eventType = eventType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public NgnInviteEventTypes getEventType() {
        return eventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeString(eventType.name());
    }

    public static final Creator<NgnInviteEventArgs> CREATOR = new Creator<NgnInviteEventArgs>() {
        @Override
        public NgnInviteEventArgs createFromParcel(Parcel source) {
            return new NgnInviteEventArgs(source.readLong(), NgnInviteEventTypes.valueOf(source.readString()));
        }

        @Override
        public NgnInviteEventArgs[] newArray(int size) {
            return new NgnInviteEventArgs[size];
        }
    };
}
