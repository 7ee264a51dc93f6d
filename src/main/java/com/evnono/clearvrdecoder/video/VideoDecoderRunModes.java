/*
 * Lists the ways a video decoder can be run, each with an async flag, false for all four, and an
 * index used by the decoder tester. getValidVideoDecoderRunModes returns every mode except Unknown
 * in declaration order. For the tester it returns only modes with a non-negative index, ordered by
 * that index: Sync, then SyncConstrainedOne.
 */
package com.evnono.clearvrdecoder.video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

enum VideoDecoderRunModes {
    Unknown(false, -1),
    Sync(false, 0),
    SyncConstrainedOne(false, 1),
    /**
     * Index -1 keeps this mode out of the tester list while leaving it in the normal list.
     */
    SyncConstrainedTwo(false, -1);

    private final boolean isAsyncMode;
    private final int decoderTesterIndex;

    VideoDecoderRunModes(boolean isAsyncMode, int decoderTesterIndex) {
        this.isAsyncMode = isAsyncMode;
        this.decoderTesterIndex = decoderTesterIndex;
    }

    public boolean getIsInAsyncMode() {
        return this.isAsyncMode;
    }

    public static ArrayList<VideoDecoderRunModes> getValidVideoDecoderRunModes(boolean forVideoDecoderTester) {
        ArrayList<VideoDecoderRunModes> ret = new ArrayList<>();
        VideoDecoderRunModes[] values = VideoDecoderRunModes.values();
        if (forVideoDecoderTester) {
            // Order the modes by their decoder tester index; modes with a negative index are skipped below.
            List<VideoDecoderRunModes> valuesList = Arrays.asList(VideoDecoderRunModes.values());
            // Sorting the list view reorders the fresh array returned by values(), so the enum's
            // own order is unaffected; ties such as the two -1 entries keep their relative order.
            Collections.sort(valuesList, new Comparator<VideoDecoderRunModes>() {
                @Override
                public int compare(VideoDecoderRunModes lhs, VideoDecoderRunModes rhs) {
                    return Integer.compare(lhs.decoderTesterIndex, rhs.decoderTesterIndex);
                }
            });
            values = valuesList.toArray(new VideoDecoderRunModes[0]);
        }
        for (VideoDecoderRunModes vdm : values) {
            if (vdm == Unknown)
                continue;

            if (forVideoDecoderTester) {
                if (forVideoDecoderTester && (vdm.decoderTesterIndex >= 0))
                    ret.add(vdm);
                // Skips the unconditional add below, so in tester mode only modes passing the
                // index check are returned.
                continue;
            }

            ret.add(vdm);

        }
        return ret;
    }
}
