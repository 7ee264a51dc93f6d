package com.evnono.clearvrparameters;

import android.annotation.SuppressLint;

import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrhelpers.Helpers;

import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * Proxy configuration parameters.
 */
public class ClearVRProxyParameters {
    /** String TAG. */
    private static final String TAG = "ClearVRProxyParameters";

    /** The service to configure. */
    private ClearVRProxyTypes proxyType = ClearVRProxyTypes.Unknown;

    /** The host address of the proxy. When set to "&lt;auto&gt;", it is read from the system properties. */
    private String host = "<auto>";

    /** The port of the proxy. Leave this default value to read it from the system properties. */
    private int port = -1;

    /** The username for the proxy. "&lt;auto&gt;" is treated as an empty username. */
    private String username = "";

    /** The password for the proxy. */
    private String password = "";


    /**
     * type must not be Unknown, otherwise validate() throws.
     */
    public ClearVRProxyParameters(ClearVRProxyTypes type){
        this.proxyType = type;
    }

    /**
     * Update proxy parameters. Username and password are set to empty.
     * @param host the host name of the proxy.
     * @param port the port of the proxy.
     */
    public void updateParameters(final String host, final int port) {
        // Port -1 makes validate() read the port from system properties; host "<auto>" does the
        // same for the host.
        this.host = host;
        this.port = port;
        this.username = "";
        this.password = "";
    }

    /**
     * Update proxy parameters.
     * @param host the host name of the proxy.
     * @param port the port of the proxy.
     * @param username the username for the proxy.
     * @param password the password for the proxy.
     */
    public void updateParameters(final String host, final int port, final String username, final String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;

        // Only a username of "<auto>", in any case, becomes empty; a password of "<auto>" is kept
        // as is.
        if(this.username.toLowerCase().equals("<auto>")){
            this.username = "";
        }
    }

    /**
     * Check if the fields are consistent, i.e.
     * <ul>
     * <li>If a username is set, also a password must be set.</li>
     * <li>If a port is set, also a host must be set.</li>
     * </ul>
     * @throws InvalidPropertiesFormatException if the proxy fields do not make sense.
     */
    public void validate() throws InvalidPropertiesFormatException {
        if (this.proxyType ==ClearVRProxyTypes.Unknown) {
            throw new InvalidPropertiesFormatException("No service name set on proxy configuration. Fix your code.");
        }
        // validate() also rewrites fields: host "<auto>" becomes the system property or "", and
        // port -1 becomes the property value or 0.
        Properties props = System.getProperties();

        // detect from Java properties
        if (this.host.toLowerCase().equals("<auto>")) {
            String temp = props.getProperty(proxyType.getProxyHostKey());
            if(temp != null && !temp.isEmpty()) {
                this.host = temp;
            } else {
                this.host = "";
            }
        }
        if (this.port == -1) {
            String temp = props.getProperty(proxyType.getProxyPortKey());
            if(temp != null && !temp.isEmpty()) {
                // A non-numeric property makes Integer.parseInt throw NumberFormatException, which
                // is unchecked and leaves validate().
                this.port = Integer.parseInt(temp);
            } else {
                this.port = 0;
            }
        }

        // With a host, port must be positive and username and password must be both set or both
        // empty. Without a host, port must be 0 and both credentials empty.
        if (!this.host.equals("")) {
            if (this.port <= 0) {
                throw new InvalidPropertiesFormatException("A proxy host is specified, but the port is missing.");
            }
            if (!this.username.equals("")) {
                if (this.password.equals("")) {
                    throw new InvalidPropertiesFormatException("A proxy username is specified, but the password is missing. Note that you must specify a proxy password, it cannot be auto-detected.");
                }
            }
            else {
                if (!this.password.equals("")) {
                    throw new InvalidPropertiesFormatException("A proxy password is specified, but the username is missing.");
                }
            }
        } else {
            if (this.port != 0) {
                throw new InvalidPropertiesFormatException("A proxy port is specified, but the host is missing.");
            }
            if (!this.username.equals("") || !this.password.equals("")) {
                throw new InvalidPropertiesFormatException("A proxy username and/or password is specified, but the host is missing.");
            }
        }
    }

    /**
     * Get address URL.
     * @return the proxy address, or the empty string if no host is set.
     */
    @SuppressLint("DefaultLocale")
    public String getAddress() {
        if (this.host.equals("")) {
            return "";
        }

        if (!this.username.equals("")) {
            return String.format("%s://%s:%s@%s:%d", this.proxyType.getAsString(), this.username, this.password, this.host, this.port);
        } else {
            return String.format("%s://%s:%d", this.proxyType.getAsString(), this.host, this.port);
        }
    }

    /**
     * Copy from other parameters
     * @param other other parameters
     */
    public void copyFrom(final ClearVRProxyParameters other) {
        // Goes through updateParameters, so proxyType is not copied and a "<auto>" username
        // becomes empty.
        this.updateParameters(other.host, other.port, other.username, other.password);
    }

    @Override
    public String toString() {
        return String.format("Type: %s, host: %s, port; %d, username: %s, password: %s", this.proxyType, this.host, this.port, this.username, Helpers.obfuscateString(this.password));
    }
}
