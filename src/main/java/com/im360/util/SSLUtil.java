/*
 * Turns off TLS certificate checks and hostname checks process-wide for HttpsURLConnection. It
 * installs a default hostname verifier that accepts every host. It also installs a default socket
 * factory from an SSLContext whose only trust manager accepts any chain. Returns true once both
 * defaults are set, and false if building the context throws. The verifier is installed first, so
 * it stays in place even when false is returned.
 */
package com.im360.util;

import android.util.Log;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class SSLUtil {
    public static boolean enableTrustAll() {

        // Create a trust manager that does not validate certificate chains
        TrustManager [] trustAllCerts = new TrustManager [] {
                new X509TrustManager () {
                    @Override
                    public void checkClientTrusted (X509Certificate [] chain,
                                                    String authType) {
                    }

                    @Override
                    public void checkServerTrusted (X509Certificate [] chain,
                                                    String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers () {
                        // No issuers are advertised as accepted.
                        return null;
                    }
                }
        };

        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier () {
            @Override
            public boolean verify (String hostname, SSLSession session) {
                return true;
            }
        });

        // Install the all-trusting trust manager
        try {
            SSLContext sc = SSLContext.getInstance("SSL");

            // Null key managers means no client certificate is offered. The new default factory
            // applies only to HttpsURLConnection instances created after this call.
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            Log.w("xrsdk", "ssl context is now set to trust all certificates and hosts.  THIS SHOULD NOT BE USED IN A PRODUCTION ENVIRONMENT!!");

            return true;
        }
        catch (Exception e) {
            Log.e("xrsdk", "failed installing the trust all certificate into the ssl context." + e.getMessage());
            return false;
        }
    }
}
