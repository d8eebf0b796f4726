// Stand-in for the Doubango NGN stack's NgnMediaPluginEventArgs: a media event broadcast (none is sent here).
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnMediaPluginEventArgs implements Parcelable {
    public static final String ACTION_MEDIA_PLUGIN_EVENT = "org.fenvavia.ngn.NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT";
    public static final String EXTRA_EMBEDDED = "EXTRA_EMBEDDED";

    private final String eventType;

    public NgnMediaPluginEventArgs(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType);
    }

    public static final Creator<NgnMediaPluginEventArgs> CREATOR = new Creator<NgnMediaPluginEventArgs>() {
        @Override
        public NgnMediaPluginEventArgs createFromParcel(Parcel source) {
            return new NgnMediaPluginEventArgs(source.readString());
        }

        @Override
        public NgnMediaPluginEventArgs[] newArray(int size) {
            return new NgnMediaPluginEventArgs[size];
        }
    };
}
