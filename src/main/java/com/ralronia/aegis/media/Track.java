/*
 * Describes one audio, video or caption track as an immutable value that Android can pass between
 * components through a Parcel. Two shared instances mark the special choices of turning captions
 * off and returning to adaptive video, and toString recognizes them by reference. Equality and
 * hashing use the numeric fields and language, and the parcel write and read sequences must stay
 * in the same order.
 */
package com.ralronia.aegis.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class Track implements Parcelable {

    /**
     * Sentinel with id -1; because equals compares values, a separately built track with the same
     * fields equals it, though toString treats only this instance specially.
     */
    public static final Track DISABLE_CAPTIONS =
            new Track(
                    -1,
                    Track.TYPE_CAPTIONS,
                    -1,
                    -1,
                    -1,
                    null,
                    null,
                    null,
                    null);

    /**
     * Sentinel with id -2 and video type; height, width and bitrate are -1 and all strings null.
     */
    public static final Track SET_ADAPTIVE =
            new Track(
                    -2,
                    Track.TYPE_VIDEO,
                    -1,
                    -1,
                    -1,
                    null,
                    null,
                    null,
                    null);

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_CAPTIONS = 3;

    public final int id;

    public final int type;
    /**
     * Both stay -1 when the nine-argument constructor is used.
     */
    public final int groupIndex;
    public final int streamIndex;

    /**
     * toString divides by 1024 with integer division, e.g. 2048000 prints as 2000kbps and values
     * under 1024 as 0kbps.
     */
    public final int bitrate;
    public final int width;
    public final int height;
    public final String language;
    public final String label;
    public final String codec;
    public final String mimeType;

    /**
     * Takes height before width, unlike the parcel order (width then height); both are int, so
     * swapped arguments compile without error.
     */
    public Track(
            int id,
            int type,
            int height,
            int width,
            int bitrate,
            String language,
            String label,
            String codec,
            String mimeType
    ) {
        this.id = id;
        this.type = type;
        this.height = height;
        this.width = width;
        this.bitrate = bitrate;
        this.language = language;
        this.label = label;
        this.codec = codec;
        this.mimeType = mimeType;
        this.streamIndex = -1;
        this.groupIndex = -1;
    }

    /**
     * Same as the nine-argument form, but groupIndex and streamIndex are stored as given.
     */
    public Track(
            int id,
            int type,
            int height,
            int width,
            int bitrate,
            String language,
            String label,
            String codec,
            String mimeType,
            int groupIndex,
            int streamIndex
    ) {
        this.id = id;
        this.type = type;
        this.height = height;
        this.width = width;
        this.bitrate = bitrate;
        this.language = language;
        this.label = label;
        this.codec = codec;
        this.mimeType = mimeType;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Track track = (Track) o;

        if (id != track.id) return false;
        if (type != track.type) return false;
        if (bitrate != track.bitrate) return false;
        if (width != track.width) return false;
        if (height != track.height) return false;
        if (groupIndex != track.groupIndex) return false;
        if (streamIndex != track.streamIndex) return false;
        return language != null ? language.equals(track.language) : track.language == null;

    }

    @Override
    public int hashCode() {
        // only the fields compared in equals
        int result = id;
        result = 31 * result + type;
        result = 31 * result + bitrate;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + groupIndex;
        result = 31 * result + streamIndex;
        return result;
    }

    @Override
    public String toString() {
        // Reference comparison: a sentinel rebuilt from a Parcel is a new object and prints in the
        // bracketed form.
        if (this == DISABLE_CAPTIONS) {
            return "Turn off captions";
        } else if (this == SET_ADAPTIVE) {
            return "Auto";
        } else {
            // Any type other than the three known ones, including TYPE_UNKNOWN, prints as unknown.
            String typeStr = type == TYPE_AUDIO ? "aud" : (type == TYPE_VIDEO ? "vid" : (type == TYPE_CAPTIONS ? "sub" : "unknown"));
            return "[" + id + ": " + typeStr + ", " + language + ", " + width + " x " + height + ", " + (bitrate / 1024) + "kbps"
                    + ", groupIndex " + groupIndex + ", streamIndex " + streamIndex + ", codec " + codec + ", mimeType " + mimeType + "]";
        }
    }

    @Override
    public int describeContents() {
        // Zero signals no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, so this sequence must match the Parcel constructor's reads
        // exactly; streamIndex precedes groupIndex here.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.bitrate);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.language);
        dest.writeInt(this.streamIndex);
        dest.writeInt(this.groupIndex);
        dest.writeString(this.codec);
        dest.writeString(this.mimeType);
        dest.writeString(this.label);
    }

    /**
     * Unlike the nine-argument constructor, this restores groupIndex and streamIndex from the
     * parcel.
     */
    protected Track(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.bitrate = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.language = in.readString();
        this.streamIndex = in.readInt();
        this.groupIndex = in.readInt();
        this.codec = in.readString();
        this.mimeType = in.readString();
        this.label = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unmarshal Tracks; newArray returns a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
