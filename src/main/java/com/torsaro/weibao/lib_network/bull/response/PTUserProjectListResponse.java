/*
 * Bundles the three user lists, the track and project lists, and two counts into one Parcelable
 * response. Each list is written with writeTypedList and read back with createTypedArrayList and
 * the element type's CREATOR, so every element is parcelled through its own writeToParcel and
 * constructor. The read order in the Parcel constructor mirrors the write order exactly. The two
 * counts are stored separately from the lists, and nothing here ties them to the list sizes.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PTUserProjectListResponse implements Parcelable {
    private List<PTUPLUserDto> usersAll;
    private List<PTUPLUserDto> usersLoc;
    private List<PTUPLUserDto> usersUnLoc;
    private List<PTUPLTrackDto> tracks;
    private List<PTUPLProjectDto> projects;
    private Integer projectNum;
    private Integer usersNum;

    /**
     * Reads the lists in the order writeToParcel writes them. A list written as null comes back as
     * null, and a non-null list comes back as a new ArrayList, not the sender's instance.
     */
    protected PTUserProjectListResponse(Parcel in) {
        usersAll = in.createTypedArrayList(PTUPLUserDto.CREATOR);
        usersLoc = in.createTypedArrayList(PTUPLUserDto.CREATOR);
        usersUnLoc = in.createTypedArrayList(PTUPLUserDto.CREATOR);
        // Elements are rebuilt through PTUPLTrackDto.CREATOR, so the layout of each track is set
        // by that class's own parcel code.
        tracks = in.createTypedArrayList(PTUPLTrackDto.CREATOR);
        projects = in.createTypedArrayList(PTUPLProjectDto.CREATOR);
        // The counts use the same presence-byte scheme as the DTOs. Byte 0 means null, and byte 1
        // is followed by the int.
        if (in.readByte() == 0) {
            projectNum = null;
        } else {
            projectNum = in.readInt();
        }
        if (in.readByte() == 0) {
            usersNum = null;
        } else {
            usersNum = in.readInt();
        }
    }

    /**
     * Rebuilds a response from a parcel by delegating to the Parcel constructor above.
     */
    public static final Creator<PTUserProjectListResponse> CREATOR = new Creator<PTUserProjectListResponse>() {
        @Override
        public PTUserProjectListResponse createFromParcel(Parcel in) {
            return new PTUserProjectListResponse(in);
        }

        @Override
        public PTUserProjectListResponse[] newArray(int size) {
            return new PTUserProjectListResponse[size];
        }
    };

    /**
     * Leaves all lists and counts null until a setter or deserializer fills them.
     */
    public PTUserProjectListResponse() {
    }

    public List<PTUPLUserDto> getUsersAll() {
        return usersAll;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setUsersAll(List<PTUPLUserDto> usersAll) {
        this.usersAll = usersAll;
    }

    public List<PTUPLUserDto> getUsersLoc() {
        return usersLoc;
    }

    public void setUsersLoc(List<PTUPLUserDto> usersLoc) {
        this.usersLoc = usersLoc;
    }

    public List<PTUPLUserDto> getUsersUnLoc() {
        return usersUnLoc;
    }

    public void setUsersUnLoc(List<PTUPLUserDto> usersUnLoc) {
        this.usersUnLoc = usersUnLoc;
    }

    public List<PTUPLTrackDto> getTracks() {
        return tracks;
    }

    public void setTracks(List<PTUPLTrackDto> tracks) {
        this.tracks = tracks;
    }

    public List<PTUPLProjectDto> getProjects() {
        return projects;
    }

    public void setProjects(List<PTUPLProjectDto> projects) {
        this.projects = projects;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }

    public Integer getUsersNum() {
        return usersNum;
    }

    public void setUsersNum(Integer usersNum) {
        this.usersNum = usersNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(usersAll);
        dest.writeTypedList(usersLoc);
        dest.writeTypedList(usersUnLoc);
        dest.writeTypedList(tracks);
        dest.writeTypedList(projects);
        // projectNum is written as given. It is not computed from projects.size(), so the two can
        // differ.
        if (projectNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(projectNum);
        }
        if (usersNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(usersNum);
        }
    }
}
