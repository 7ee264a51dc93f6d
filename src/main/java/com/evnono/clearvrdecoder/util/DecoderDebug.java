package com.evnono.clearvrdecoder.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Can be used to create hooks that let you log data to files
 */
public class DecoderDebug {
    /**
     * These are final constants and cannot be toggled at runtime. The non-final flags below can
     * be.
     */
    public static final boolean LOG_DRM_SESSION = false;
    public static final boolean LOG_TIME_MODEL = false;
    public static final boolean LOG_VIDEO_DECODER = false;
    public static final boolean LOG_AUDIO_DECODER = false;
    public static final boolean LOG_AUDIO_PLAYBACK_ENGINE = false;
    public static final boolean LOG_GENERIC = false;

    /**
     * This is computed once at class load. The trailing separator lets file names be appended
     * directly.
     */
    public static String FILE_OUTPUT_FOLDER_FULL_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * The pattern has no spaces or colons, so it can be used in file names. It is fixed at class
     * load until updateRunDateTime runs.
     */
    public static String RUN_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd_-_HH-mm-ss").format(new Date());
    public static boolean WRITE_H265_TO_FILE = false; // Write demuxed H265 to a separate file
    public static boolean WRITE_AAC_TO_FILE = false; // Write demuxed AAC frames to a separate file
    public static boolean VERBOSE_TEST_LOG = false;
    public static boolean DEBUG_FORCE_FLUSH = false;

    /**
     * Forces a re-evaluation of the {@link #RUN_DATE_TIME} variable 
     */
    public static void updateRunDateTime() {
        DecoderDebug.RUN_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd_-_HH-mm-ss").format(new Date());
    }
}
