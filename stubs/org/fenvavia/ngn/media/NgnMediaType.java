// Stand-in for the Doubango NGN stack's NgnMediaType.
package org.fenvavia.ngn.media;

public enum NgnMediaType {
    Audio, Video, AudioVideo
}
