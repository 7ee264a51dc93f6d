/*
 * Provides filename extension helpers and a human-readable bitrate formatter.
 */
package com.im360.util;

import java.io.File;

public final class StringUtil {

    public static String getExtension (File file) {
        if (file == null) {
            return null;
        }

        return getExtension(file.getName());
    }

    public static String getExtension (String filename) {
        if (filename == null) {
            return null;
        }

        int dot = filename.lastIndexOf('.');

        // dot <= 0 also rejects a name whose only dot is first, so ".bashrc" has no extension.
        // "a.tar.gz" gives "gz", and "name." gives an empty string.
        if (dot <= 0) {
            return null;
        }

        return filename.substring(dot + 1);
    }

    public static String replaceExtension(String filename, String newExtension) {
        if (filename == null) {
            return null;
        }

        int i = filename.lastIndexOf('.');
        // When there is no dot past the first character, the new extension is simply appended. For
        // example, "clip" becomes "clip.mp4", and so does "clip.mov".
        if (i > 0) {
            filename = filename.substring(0,i);
        }

        return  filename + "." + newExtension;
    }

    public static String bitrateString(int bitrate) {
        return bitrateString(bitrate, 2);
    }

    public static String bitrateString(int bitrate, int decimalPlaces) {
        // decimalPlaces is spliced into the format, so 2 gives "%.2f".
        String format = "%." + decimalPlaces + "f";

        String result;

        // The thresholds are strict, so exactly 1000000 prints as "1000.00Kbps" and exactly 1000
        // prints as "1000bps".
        if (bitrate > 1000000000) {
            result = String.format(format, (float) bitrate / 1000000000.0) + "Gbps";
        } else if (bitrate > 1000000) {
            result = String.format(format, (float) bitrate / 1000000.0f) + "Mbps";
        } else if (bitrate > 1000) {
            result = String.format(format, (float) bitrate / 1000.0f) + "Kbps";
        } else {
            result = bitrate + "bps";
        }

        return result;
    }
}
