/*
 * Sends a POST with an empty body to a URL and returns the entire response body as bytes, blocking
 * the calling thread. fromUtf8Bytes turns such bytes into a String.
 */
package com.evnono.clearvrdecoder.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class HTTPHelpers {
    public static byte[] doHTTPostSync(URL url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setRequestMethod("POST");
        // Required before getOutputStream below, which opens the request body.
        conn.setDoOutput(true);  // make sure we can append data
        conn.setConnectTimeout(15*1000);    // 15 seconds
        conn.connect();

        // The body is left empty: the stream is opened and closed without writing.
        OutputStream os = conn.getOutputStream();
        os.flush();
        os.close();

        // Waits for the response. Only the connect timeout is set above.
        BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
        try {
            int nRead = 0;
            byte[] data = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while(nRead != -1) {
                nRead = in.read(data);
                if(nRead != -1) {
                    bos.write(data, 0, nRead);
                }
            }
            bos.close();
            return bos.toByteArray();
        } finally {
            in.close();
            conn.disconnect();
        }
    }

    public static String fromUtf8Bytes(byte[] utf8Bytes) {
        return new String(utf8Bytes, Charset.forName("UTF-8"));
    }

}
