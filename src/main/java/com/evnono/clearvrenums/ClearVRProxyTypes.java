package com.evnono.clearvrenums;

/**
 * The supported proxy types for this component.
 * If the proxy type is not supported you should use the unknown enum value.
 */
public enum ClearVRProxyTypes {

    /**
     * Unknown proxy type
     */
    Unknown(0,"","",""),

    /**
     * HTTP proxy
     */
    Http(1,"http","http.proxyHost","http.proxyPort"),

    /**
     * HTTPS proxy
     */
    Https(2,"https","https.proxyHost","https.proxyPort");

    /**
     * The host and port keys are the standard JVM networking system property names for each
     * scheme.
     */
    private final int value;
    private final String canonicalName;
    private final String proxyHostKey;
    private final String proxyPortKey;


    ClearVRProxyTypes(final int value, final String canonicalName, final String proxyHostKey, final String proxyPortKey) {
        this.value = value;
        this.canonicalName = canonicalName;
        this.proxyHostKey = proxyHostKey;
        this.proxyPortKey = proxyPortKey;
    }

    /**
     * @return the integer value of this enumeration
     */
    public int getValue() {
        return this.value;
    }

    /**
     * @return the canonical name of this proxy type
     */
    public String getCanonicalName() {
        return this.canonicalName;
    }

    /**
     * @return the system property key of the proxy host
     */
    public String getProxyHostKey() {
        return this.proxyHostKey;
    }

    /**
     * @return the system property key of the proxy port
     */
    public String getProxyPortKey() {
        return this.proxyPortKey;
    }

    /**
     * @return string representation of the name of this enumeration or 'unknown'
     */
    public String getAsString() {
        // Switches on the numeric value, not on canonicalName. For Http and Https the result
        // equals getCanonicalName(); Unknown and any other value give "unknown".
        switch (this.value) {
            case 1:
                return "http";
            case 2:
                return "https";
            default:
                return "unknown";
        }
    }

    /**
     * @return the proxy type with the given value, or Unknown
     */
    public static ClearVRProxyTypes getProxyTypeByValue(int proxyTypeValue) {
        for (ClearVRProxyTypes e : ClearVRProxyTypes.values()) {
            if (e.value == proxyTypeValue) {
                return e;
            }
        }
        return Unknown;
    }

    /**
     * @return the proxy type with the given name (case insensitive), or Unknown
     */
    public static ClearVRProxyTypes getProxyTypeByName(String proxyTypeName) {
        // Case-insensitive through toLowerCase(), so "HTTPS" finds Https. A null name throws
        // NullPointerException, and any other text, including "unknown", returns Unknown.
        switch (proxyTypeName.toLowerCase()) {
            case "http":
                return Http;
            case "https":
                return Https;
        }
        return Unknown;
    }
}
