/*
 * Runs the DRMManager under Robolectric with a Widevine session. One test feeds it a hand-built
 * PSSH box, then checks the key request, an accepted and a refused key response, and the security
 * level. The other test first uses up the device's sessions, so the manager's own session cannot
 * open. The manager reports to a proxy that keeps only the message of an emergency exit.
 */
package com.evnono.clearvrdecoder.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaDrm;
import android.util.Base64;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.DRMInfo;
import com.evnono.clearvrenums.ClearVRDRMLicenseServerTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.DRMTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class DRMManagerTest {
    private static final byte[] KEY_ID = "0123456789abcdef".getBytes();
    private final DRMInfo drmInfo = new DRMInfo(ClearVRDRMLicenseServerTypes.Unknown, "http://127.0.0.1/licence", "token", null, null, null, "");
    /**
     * Set only by the proxy below, when the manager calls cbProcessEmergencyExit.
     */
    private ClearVRMessage emergencyExit;
    /**
     * The proxy answers every ProcessInterface call with null. It keeps args[2], the
     * ClearVRMessage that comes after the process type and event id, only for an emergency exit.
     */
    private final DRMManager drmManager = new DRMManager(RuntimeEnvironment.getApplication(), (ProcessInterface) java.lang.reflect.Proxy.newProxyInstance(
            ProcessInterface.class.getClassLoader(), new Class<?>[]{ProcessInterface.class}, (proxy, method, args) -> {
                if (method.getName().equals("cbProcessEmergencyExit")) {
                    emergencyExit = (ClearVRMessage) args[2];
                }
                return null;
            }));

    /** A version 0 Widevine PSSH box whose data names KEY_ID (field 2). */
    private static byte[] pssh() {
        // The 32-byte header is 4 size, 4 type, 4 version and flags, 16 system UUID and 4 data
        // size, so the box is 32 + 2 + 16 = 50 bytes.
        ByteBuffer box = ByteBuffer.allocate(32 + 2 + KEY_ID.length);
        // The data is 0x12, the key id's length and KEY_ID, which makes the data size 2 + 16 = 18.
        box.putInt(box.capacity()).putInt(0x70737368).putInt(0).putLong(DRMTypes.Widevine.getUUID().getMostSignificantBits())
                .putLong(DRMTypes.Widevine.getUUID().getLeastSignificantBits()).putInt(2 + KEY_ID.length).put((byte) 0x12).put((byte) KEY_ID.length).put(KEY_ID);
        return box.array();
    }

    @Test
    public void widevineSessionTakesKeyRequestAndResponse() {
        assertEquals(DRMTypes.Widevine.getUUID().toString(), DRMManager.getSupportedDRMSystemsUUIDS());
        drmManager.addDRMSession(7, drmInfo, DRMTypes.Widevine, ContentProtectionRobustnessLevels.SWSecureDecode);
        DRMSession session = drmManager.getDRMSession(7);
        assertTrue(drmManager.initializeMediaDRM(session, "content-7").getIsSuccess());

        String keyRequest = drmManager.getKeyRequestBase64(session, Base64.encodeToString(pssh(), Base64.DEFAULT));
        // The request the session builds must carry back exactly the PSSH bytes it was given.
        assertArrayEquals(pssh(), Base64.decode(keyRequest, Base64.DEFAULT));
        assertTrue(session.provideKeyResponse(Base64.encodeToString(KEY_ID, Base64.DEFAULT)));
        // The SWSecureDecode robustness must show as securityLevel=L3; a failure prints the whole
        // properties string.
        assertTrue(session.getDRMPropertiesAsString(), session.getDRMPropertiesAsString().contains("securityLevel=L3"));
        // A response naming another key id is refused, and the refusal must reach the owner as an
        // emergency exit with VideoDRMSessionDeniedByServer.
        assertFalse(session.provideKeyResponse(Base64.encodeToString("fedcba9876543210".getBytes(), Base64.DEFAULT)));
        assertEquals(ClearVRMessageCodes.VideoDRMSessionDeniedByServer.getValue(), emergencyExit.clearVRMessageCode);
    }

    @Test
    public void sessionFailsToOpenWhenTheDeviceHasNoneLeft() throws Exception {
        MediaDrm other = new MediaDrm(DRMTypes.Widevine.getUUID());
        // Opens as many sessions as the device's maxNumberOfSessions property allows, leaving none
        // for the manager.
        for (int i = 0; i < Integer.parseInt(other.getPropertyString("maxNumberOfSessions")); i++) {
            other.openSession();
        }
        drmManager.addDRMSession(8, drmInfo, DRMTypes.Widevine, ContentProtectionRobustnessLevels.HWSecureAll);
        ClearVRMessage result = drmManager.initializeMediaDRM(drmManager.getDRMSession(8), "content-8");
        assertFalse(result.getIsSuccess());
        assertEquals(ClearVRMessageCodes.VideoDRMGenericError.getValue(), result.clearVRMessageCode);
        // Frees the sessions opened above.
        other.release();
    }
}
