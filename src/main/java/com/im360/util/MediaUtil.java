/*
 * Reads the rotation tag of a local video with MediaMetadataRetriever. It returns 0 when the path
 * does not exist, has no tag or cannot be read. URI strings are first reduced to their path.
 */
package com.im360.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.net.URI;

public final class MediaUtil {

    public static int getLocalMediaRotation(String root) {

        int rotationInDegrees = 0;

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            // URL strings will have a ':' char in them.  other strings are likely files.
            if (root.indexOf(":") > 0) {
                URI uri = new URI(root);
                root = uri.getPath();
            }

            if (!new File(root).exists()) {
                Log.d("xrsdk", String.format("getLocalMediaRotation: %s, does not exist.", root));
                return rotationInDegrees;
            }

            mmr.setDataSource(root);

            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(rotation)) {
                // The tag is a string of degrees such as "90". If parsing fails, the catch runs
                // and 0 is returned.
                rotationInDegrees = Integer.parseInt(rotation);
                Log.d("xrsdk", String.format("%s, rotation: %d", root, rotationInDegrees));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // The retriever is released on every path, including the early return, and a failure
            // to release is only printed.
            try {
                mmr.release();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rotationInDegrees;
    }
}
