package com.evnono.host;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.ResourceBusyException;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for a device's Widevine DRM module behind android.media.MediaDrm, which the host lacks
 * (a Robolectric shadow): sessions (at most 16 open on the device), the security level property,
 * streaming key requests built from PSSH init data, key responses that grant some of the
 * requested key ids (as concatenated 16-byte ids), and the key status of each granted key.
 */
@Implements(MediaDrm.class)
public class ShadowWidevineMediaDrm {
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static final int MAX_NUMBER_OF_SESSIONS = 16;
    private static final Set<ByteBuffer> openSessionsOnDevice = new HashSet<>();
    private static int sessionCounter = 0;

    @RealObject
    private MediaDrm realMediaDrm;
    private final Map<String, String> properties = new HashMap<>();
    private final Map<ByteBuffer, List<byte[]>> requestedKeyIds = new HashMap<>();
    private final Map<ByteBuffer, List<byte[]>> usableKeyIds = new HashMap<>();
    private MediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener;
    private Handler onKeyStatusChangeHandler;

    @Resetter
    public static synchronized void reset() {
        openSessionsOnDevice.clear();
    }

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid, String mimeType) {
        return WIDEVINE.equals(uuid) && (mimeType == null || mimeType.equals("video/mp4") || mimeType.equals("audio/mp4") || mimeType.equals("video/webm"));
    }

    private String property(String name) {
        switch (name) {
            case MediaDrm.PROPERTY_VENDOR: return "Google";
            case MediaDrm.PROPERTY_VERSION: return "16.0.0";
            case MediaDrm.PROPERTY_DESCRIPTION: return "Widevine CDM";
            case MediaDrm.PROPERTY_ALGORITHMS: return "AES/CBC/NoPadding,HmacSHA256";
            case "securityLevel": return properties.getOrDefault(name, "L1");
            case "systemId": return "4464";
            case "hdcpLevel":
            case "maxHdcpLevel": return "HDCP-2.2";
            case "usageReportingSupport": return "False";
            case "maxNumberOfSessions": return Integer.toString(MAX_NUMBER_OF_SESSIONS);
            case "numberOfOpenSessions": synchronized (ShadowWidevineMediaDrm.class) { return Integer.toString(openSessionsOnDevice.size()); }
            default: throw new IllegalArgumentException("Unknown MediaDrm property: " + name);
        }
    }

    @Implementation
    protected String getPropertyString(String propertyName) {
        return property(propertyName);
    }

    @Implementation
    protected void setPropertyString(String propertyName, String value) {
        // Only securityLevel set to L1 or L3 is accepted; any other property or value throws,
        // whereas the real MediaDrm also lets the Widevine module set further string properties it
        // defines.
        if (!propertyName.equals("securityLevel") || !(value.equals("L1") || value.equals("L3"))) {
            throw new IllegalArgumentException(String.format("Cannot set MediaDrm property %s to %s", propertyName, value));
        }
        properties.put(propertyName, value);
    }

    @Implementation
    protected byte[] openSession() throws ResourceBusyException {
        synchronized (ShadowWidevineMediaDrm.class) {
            if (openSessionsOnDevice.size() >= MAX_NUMBER_OF_SESSIONS) {
                throw new ResourceBusyException("All DRM sessions of the device are in use.");
            }
            byte[] session = ByteBuffer.allocate(8).putLong(++sessionCounter).array();
            openSessionsOnDevice.add(ByteBuffer.wrap(session));
            requestedKeyIds.put(ByteBuffer.wrap(session), new ArrayList<>());
            usableKeyIds.put(ByteBuffer.wrap(session), new ArrayList<>());
            return session;
        }
    }

    @Implementation
    protected void closeSession(byte[] sessionId) {
        synchronized (ShadowWidevineMediaDrm.class) {
            openSessionsOnDevice.remove(ByteBuffer.wrap(sessionId));
        }
        requestedKeyIds.remove(ByteBuffer.wrap(sessionId));
        usableKeyIds.remove(ByteBuffer.wrap(sessionId));
    }

    /**
     * This only closes the sessions, and the object stays usable; a released real MediaDrm is no
     * longer usable, and its methods then throw IllegalStateException.
     */
    @Implementation
    protected void release() {
        for (ByteBuffer session : new ArrayList<>(requestedKeyIds.keySet())) {
            closeSession(session.array());
        }
    }

    private List<byte[]> keyIdsOf(byte[] sessionId, Map<ByteBuffer, List<byte[]>> keyIds) {
        List<byte[]> result = keyIds.get(ByteBuffer.wrap(sessionId));
        if (result == null) {
            throw new IllegalStateException("No open DRM session " + Arrays.toString(sessionId));
        }
        return result;
    }

    @Implementation
    protected int getSecurityLevel(byte[] sessionId) {
        keyIdsOf(sessionId, requestedKeyIds);
        return property("securityLevel").equals("L3") ? MediaDrm.SECURITY_LEVEL_SW_SECURE_CRYPTO : MediaDrm.SECURITY_LEVEL_HW_SECURE_ALL;
    }

    /**
     * The key ids of a Widevine PSSH box: listed in a version 1 box, else fields 2 of its data.
     */
    private static List<byte[]> parsePsshKeyIds(byte[] init) throws java.io.IOException {
        ByteBuffer box = ByteBuffer.wrap(init);
        if (init.length < 32 || box.getInt(4) != 0x70737368 || box.getLong(12) != WIDEVINE.getMostSignificantBits() || box.getLong(20) != WIDEVINE.getLeastSignificantBits()) {
            throw new IllegalArgumentException("Init data is no Widevine PSSH box.");
        }
        List<byte[]> keyIds = new ArrayList<>();
        box.position(28);
        if (init[8] == 1) {
            for (int count = box.getInt(); count > 0; count--) {
                byte[] keyId = new byte[16];
                box.get(keyId);
                keyIds.add(keyId);
            }
        }
        byte[] data = new byte[box.getInt()];
        box.get(data);
        CodedInputStream psshData = CodedInputStream.newInstance(data);
        for (int tag = psshData.readTag(); tag != 0; tag = psshData.readTag()) {
            if (tag == ((2 << 3) | 2)) {
                keyIds.add(psshData.readByteArray());
            } else {
                psshData.skipField(tag);
            }
        }
        return keyIds;
    }

    @Implementation
    protected MediaDrm.KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, int keyType, HashMap<String, String> optionalParameters) throws Exception {
        List<byte[]> requested = keyIdsOf(scope, requestedKeyIds);
        if (keyType != MediaDrm.KEY_TYPE_STREAMING || !isCryptoSchemeSupported(WIDEVINE, mimeType)) {
            throw new IllegalArgumentException(String.format("Unsupported key request: type %d, mimetype %s", keyType, mimeType));
        }
        requested.addAll(parsePsshKeyIds(init));
        // The request's data is a copy of the init data and its default URL is empty, unlike a
        // real Widevine module, which builds its own license request message for the license
        // server.
        MediaDrm.KeyRequest keyRequest = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
        ReflectionHelpers.setField(keyRequest, "mData", init.clone());
        ReflectionHelpers.setField(keyRequest, "mDefaultUrl", "");
        ReflectionHelpers.setField(keyRequest, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL);
        return keyRequest;
    }

    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException {
        List<byte[]> requested = keyIdsOf(scope, requestedKeyIds);
        if (response == null || response.length == 0 || response.length % 16 != 0) {
            throw new DeniedByServerException("The key response grants no key.");
        }
        List<MediaDrm.KeyStatus> keyStatuses = new ArrayList<>();
        for (int offset = 0; offset < response.length; offset += 16) {
            byte[] keyId = Arrays.copyOfRange(response, offset, offset + 16);
            if (requested.stream().noneMatch(id -> Arrays.equals(id, keyId))) {
                throw new DeniedByServerException("The key response grants a key that was not requested.");
            }
            keyIdsOf(scope, usableKeyIds).add(keyId);
            keyStatuses.add(ReflectionHelpers.callConstructor(MediaDrm.KeyStatus.class,
                    ClassParameter.from(byte[].class, keyId), ClassParameter.from(int.class, MediaDrm.KeyStatus.STATUS_USABLE)));
        }
        MediaDrm.OnKeyStatusChangeListener listener = onKeyStatusChangeListener;
        if (listener != null) {
            Handler handler = onKeyStatusChangeHandler != null ? onKeyStatusChangeHandler : new Handler(Looper.getMainLooper());
            handler.post(() -> listener.onKeyStatusChange(realMediaDrm, scope, keyStatuses, true));
        }
        return new byte[0];
    }

    @Implementation
    protected HashMap<String, String> queryKeyStatus(byte[] sessionId) {
        // Only these three entries are given, whereas real Widevine reports further ones, such as
        // the remaining license and playback durations.
        HashMap<String, String> keyStatus = new HashMap<>();
        keyStatus.put("LicenseType", "Streaming");
        keyStatus.put("PlayAllowed", keyIdsOf(sessionId, usableKeyIds).isEmpty() ? "False" : "True");
        keyStatus.put("SecurityLevel", property("securityLevel"));
        return keyStatus;
    }

    @Implementation
    protected void setOnKeyStatusChangeListener(MediaDrm.OnKeyStatusChangeListener listener, Handler handler) {
        onKeyStatusChangeListener = listener;
        onKeyStatusChangeHandler = handler;
    }

    /**
     * The listener is ignored, so no event, such as a key-required event, ever reaches it, unlike
     * with the real MediaDrm.
     */
    @Implementation
    protected void setOnEventListener(MediaDrm.OnEventListener listener) {
    }
}
