package quasario;

/**
 * Stand-in for the native streaming core's binding (the core is not part of this project): one
 * frame of the core, its media container, codec configuration (null but for a new configuration)
 * and renderer data (null, as the stand-in delivers no tiles).
 */
public final class FrameOutput {
    private final byte[] mediaContainer;
    private final byte[] header;
    private final byte[] rendererFrame;

    FrameOutput(byte[] mediaContainer, byte[] header, byte[] rendererFrame) {
        this.mediaContainer = mediaContainer;
        this.header = header;
        this.rendererFrame = rendererFrame;
    }

    public byte[] getMediaContainer() {
        return mediaContainer;
    }

    public byte[] getHeader() {
        return header;
    }

    public byte[] getRendererFrame() {
        return rendererFrame;
    }
}
