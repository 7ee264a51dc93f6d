package com.evnono.clearvrdecoder.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Class to write raw bitstreams to a file on the filesystem. Useful to investigate bitstream integrity.
 */
public class BitstreamDumper {
    private static final String TAG = "BitstreamDumper";
    private int endianness = 0;
    private String fileFullPath = "";
    private FileOutputStream fileOutputHandle = null;

    /**
     * @param pathToFile  :Fully path to file, specififed by caller. Ideally this location should reside on the sd-card. Example '/sdcard/test/myfile.bin'
     * @param byteOrder :Which byte order to write 0:little endian 1:big endian
     */
    public BitstreamDumper(String pathToFile, int byteOrder) {
        this.endianness = byteOrder;
        this.fileFullPath = pathToFile;
    }

    public BitstreamDumper(String pathToFile) {
        this(pathToFile, 0);
    }

    /**
     * Initilialize the BitstreamDumper, instances shall be created through the constructor and then this function needs to do any allocation
     *
     * @throws FileNotFoundException
     */
    public void initialize() throws FileNotFoundException {
        // An existing file at this path is truncated; a missing parent directory gives
        // FileNotFoundException.
        fileOutputHandle = new FileOutputStream(new File(fileFullPath));
    }

    /**
     * @param x byte array to write to file
     * @throws IOException
     */
    public void writeByteArrayWithFourByteSizeHeader(byte[] x) throws IOException {
        // A null array writes nothing, not even a header.
        if (x == null) {
            return;
        }
        if (fileOutputHandle == null) {
            throw new RuntimeException("BitstreamDumper not initialized.");
        }
        // Header and payload go into one buffer so they reach the file in a single write call.
        ByteBuffer bb = ByteBuffer.allocate(x.length + 4);
        if (this.endianness == 0) {
            bb.order(ByteOrder.LITTLE_ENDIAN);
        }
        if (this.endianness == 1) {
            bb.order(ByteOrder.BIG_ENDIAN);
        }
        bb.put(BitstreamDumper.integerToFourBytes(x.length));
        bb.put(x);
        fileOutputHandle.write(bb.array());
    }

    public void writeByteArrayWithFourByteSizeHeader(ByteBuffer x) throws IOException {
        if (x == null) {
            return;
        }
        if (fileOutputHandle == null) {
            throw new RuntimeException("BitstreamDumper not initialized.");
        }
        // The length is the number of bytes remaining in x, and the block written is that length + 4 bytes.
        // put(x) copies from x's position to its limit and advances that position, so the caller's
        // buffer is left consumed.
        int size = x.remaining();
        ByteBuffer bb = ByteBuffer.allocate(size + 4);
        if (this.endianness == 0) {
            bb.order(ByteOrder.LITTLE_ENDIAN);
        }
        if (this.endianness == 1) {
            bb.order(ByteOrder.BIG_ENDIAN);
        }
        bb.put(BitstreamDumper.integerToFourBytes(size));
        bb.put(x);
        fileOutputHandle.write(bb.array());
    }

    public void writeByteArray(byte[] x) throws IOException {
        if (fileOutputHandle == null) {
            throw new RuntimeException("BitstreamDumper not initialized.");
        }
        ByteBuffer bb = ByteBuffer.allocate(x.length);
        if (this.endianness == 0) {
            bb.order(ByteOrder.LITTLE_ENDIAN);
        }
        if (this.endianness == 1) {
            bb.order(ByteOrder.BIG_ENDIAN);
        }
        bb.put(x);
        fileOutputHandle.write(bb.array());
    }

    public void writeByteArray(ByteBuffer x) throws IOException {
        if (x == null) {
            return;
        }
        if (fileOutputHandle == null) {
            throw new RuntimeException("BitstreamDumper not initialized.");
        }
        // Copies from x's position to its limit and advances x's position; the block written is
        // the bytes remaining in x.
        ByteBuffer bb = ByteBuffer.allocate(x.remaining());
        if (this.endianness == 0) {
            bb.order(ByteOrder.LITTLE_ENDIAN);
        }
        if (this.endianness == 1) {
            bb.order(ByteOrder.BIG_ENDIAN);
        }
        bb.put(x);
        fileOutputHandle.write(bb.array());
    }

    /**
     * Call this to cleanup and close file access.
     *
     * @throws IOException
     */
    public void stop() throws IOException {
        // Safe to call twice; afterwards every write throws until initialize() runs again.
        if (fileOutputHandle != null) {
            fileOutputHandle.close();
        }
        fileOutputHandle = null;
    }

    /**
     * Always low byte first, e.g. 258 (0x00000102) becomes {0x02, 0x01, 0x00, 0x00}.
     */
    private static byte[] integerToFourBytes(int x) {
        return new byte[]{
                (byte) ((x >> 0) & 0xFF),
                (byte) ((x >> 8) & 0xFF),
                (byte) ((x >> 16) & 0xFF),
                (byte) ((x >> 24) & 0xFF),
        };
    }

    /**
     * Reopens the same path, which truncates everything written so far.
     */
    public void reset() throws IOException {
        if (fileOutputHandle != null) {
            stop();
        }
        initialize();
    }
}
