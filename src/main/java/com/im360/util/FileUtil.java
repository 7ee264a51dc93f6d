/*
 * Determines the URL scheme of a string or a file. An absolute URI gives its scheme, and any other
 * string is tried as a URL. If either parse throws, the string is treated as a local path and its
 * file URL's protocol is returned.
 */
package com.im360.util;

import java.io.File;
import java.net.URI;
import java.net.URL;

public final class FileUtil {
    public static String PROTOCOL_FILE = "file";

    public static String getProtocol (String context) {
        String result;

        try {
            URI uri = new URI(context);
            if (uri.isAbsolute()) {
                result = uri.getScheme();
            } else {
                URL url = new URL(context);
                result = url.getProtocol();
            }
        } catch (Exception e) {
            // A string starting with "//" that reaches here is rejected instead of being read as a
            // file path.
            if (context.startsWith("//")) {
                throw new IllegalArgumentException("Relative context: " + context);
            }
            File file = new File(context);
            result = getProtocol (file);
        }

        return result;
    }

    public static String getProtocol (File file) {
        // Stays "unknown" if converting the file to a URL throws.
        String result = "unknown";

        try {
            URI uri = file.toURI ();
            URL url = uri.toURL ();
            result = url.getProtocol();
        } catch (Exception ignored) {}

        return result;
    }

}
