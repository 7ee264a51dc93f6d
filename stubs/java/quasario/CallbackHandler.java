package quasario;

/**
 * Stand-in for the native streaming core's binding (the core is not part of this project): the
 * callbacks the core makes into its host, as the wrapper implements them.
 */
public interface CallbackHandler {
    void frameFinished(byte flags, FrameOutput frameOutput, byte[] videoData, byte[] audioData);

    String getKeyRequest(String drmContentID, int contentID, String authXMLURL, String licenseServerIdentifier);

    void provideKeyResponse(String drmContentID, int contentID, String keyResponse);

    void stateChanged(String newState);

    StatsReport reportStats();

    void event(String name, String value);

    long videoDecoderQueueSize();
}
