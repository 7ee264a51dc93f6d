/*
 * Wraps one platform MediaDrm session for a single DRM system and tracks the content IDs that
 * share it. A caller first runs initializeMediaDRM, which creates the MediaDrm, picks a Widevine
 * security level, opens a session, and provisions the device over HTTP if opening reports it is
 * not provisioned. Next, getKeyRequestBase64 turns Base64 PSSH data into a license request.
 * provideKeyResponse then installs the server's answer and records the device's DRM properties.
 * Key-step failures go to the interface's cbEmergencyExit callback instead of being thrown, and
 * stop releases the crypto object and the MediaDrm.
 */
package com.evnono.clearvrdecoder.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.drm.DrmInfo;
import android.drm.DrmInfoRequest;
import android.drm.DrmManagerClient;
import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.DRMInfo;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.DRMTypes;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DRMSession {

	private static final long DEVICE_IS_NOT_PROVISIONED = 1;
	private static final long DEVICE_IS_PROVISIONED_SD_ONLY = 2;
	private static final long DEVICE_IS_PROVISIONED = 0;

	private static final String TAG = "DRMSession";

	/**
	 * Null before initializeMediaDRM succeeds in creating it and again after stop.
	 */
	private MediaDrm mediaDRM;

	/**
	 * Session ID from openSession, null until a session opens. stop closes it but keeps the
	 * reference, and initializeMediaDRM resets it before opening again.
	 */
	private byte[] session;
	private String drmContentID = null;
	/**
	 * Set by getKeyRequestBase64 even when that request then fails, and cleared by stop.
	 * getIsInitialized and equals both depend on it.
	 */
	private byte[] psshData = null; // Init data (PSSH) used for the last key request.
	/**
	 * Seeded with the constructor's ID; addContentID keeps entries unique.
	 */
	private ArrayList<Integer> contentIDs = new ArrayList<>();
	/**
	 * System.nanoTime stamp of the last successful step; getTimeSinceLastTimeActive measures from
	 * it.
	 */
	private long lastTimeActive = -1;
	/**
	 * While true, getTimeSinceLastTimeActive reports 0 no matter how old lastTimeActive is.
	 */
	private boolean isLocked = false;
	private ContentProtectionRobustnessLevels contentProtectionRobustnessLevel;
	/**
	 * Created lazily by getIsSecureDecoderRequired from the session ID and released by stop.
	 */
	private MediaCrypto _mediaCrypto;
	/**
	 * Stays null until populateDRMInfo runs after a successful key response.
	 */
	private HashMap<String, String> drmProperties;
	/**
	 * A null value makes this a dummy session; equals and getIsInitialized branch on that.
	 */
	public final DRMInfo drmInfo;

	public final DRMTypes drmType;
	public final Context context;

	private final DRMSessionInterface drmSessionInterface;

	/**
	 * Touches no MediaDrm; the object stays uninitialized until initializeMediaDRM and
	 * getKeyRequestBase64 run.
	 */
	DRMSession(int contentID, DRMInfo drmInfo, DRMTypes drmType, Context context, ContentProtectionRobustnessLevels contentProtectionRobustnessLevel, DRMSessionInterface drmSessionInterface) {
		this.contentIDs.add(contentID);
		this.drmInfo = drmInfo;
		this.drmType = drmType;
		this.context = context;
		this.contentProtectionRobustnessLevel = contentProtectionRobustnessLevel;
		this.drmSessionInterface = drmSessionInterface;
		updateLastTimeActive();
	}

	/**
	 * Returns a commas separated list of UUIDS in string format that represent the
	 * DRM systems supported on this device.
	 * @return a commas separated list of UUIDS in string format that represent the
	 * DRM systems supported on this device.
	 */
	static String getSupportedDRMSystemsUUIDS() {
		// For example, two supported types give "uuidA,uuidB": each UUID is followed by a comma,
		// and the last comma is then removed. When no type is supported the result is an empty
		// string.
		StringBuilder stringBuilder = new StringBuilder();
		for (DRMTypes drmType : DRMTypes.values()) {
			if (getIsCryptoSchemeSupported(drmType)) {
				stringBuilder.append(drmType.getUUID());
				stringBuilder.append(",");
			}
		}
		if (stringBuilder.length() > 0) {
			stringBuilder.deleteCharAt(stringBuilder.length() - 1);
		}
		return stringBuilder.toString();
	}

	@SuppressLint("WrongConstant")
	synchronized ClearVRMessage initializeMediaDRM(String DRMContentID) {
		// A second call while a session is open is a no-op that returns OK. A MediaDrm left
		// without a session from an earlier failed attempt is torn down by stop before being
		// recreated.
		if (mediaDRM != null) {
			if (session != null) {
				Log.w(TAG, "[ClearVR] Cannot initialize a MediaDRMInternal object twice.");
				return ClearVRMessage.getGenericOKMessage();
			}
			stop();
		}
		// session is cleared so that a failure below never leaves an ID from an earlier MediaDrm
		// in place.
		drmContentID = DRMContentID;
		session = null;
		try {
			mediaDRM = new MediaDrm(drmType.getUUID());
		} catch (UnsupportedSchemeException e) {
			// This device does not support the specified DRM system.
			return new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMSchemeUnsupported, String.format("This device does not support playback of %s protected content. An error was thrown while creating MediaDRM session. Error: %s", drmType, Log.getStackTraceString(e)), false);
		}
		// Events are received and ignored.
		mediaDRM.setOnEventListener(new MediaDrm.OnEventListener() {
			@Override
			public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {

			}
		});
		// Builds a text report of each key's Base64 ID and status code, followed by the
		// queryKeyStatus output for that session.
		mediaDRM.setOnKeyStatusChangeListener(new MediaDrm.OnKeyStatusChangeListener() {
			@Override
			public void onKeyStatusChange(@NonNull MediaDrm md, @NonNull byte[] sessionId, @NonNull List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(System.lineSeparator());
				for (MediaDrm.KeyStatus keyStatus : keyInformation) {
					stringBuilder
							.append(
									String.format(
											"DRM key %s status changed to: %d",
											convertByteArrayToBase64(keyStatus.getKeyId(), true),
											keyStatus.getStatusCode()
									)
							);
					stringBuilder.append(System.lineSeparator());
				}
				stringBuilder.append(getQueryKeyStatusAsString("after DRM key status changed", sessionId));
			}
		}, null);

		boolean sessionOpenOk = false;

		// For Widevine on the one device model that forceWidevineL3 matches, the requested level
		// is replaced by software-secure decode, which maps to L3 below.
		if (forceWidevineL3() && drmType == DRMTypes.Widevine) {
			this.contentProtectionRobustnessLevel = ContentProtectionRobustnessLevels.SWSecureDecode;
		}

		// The securityLevel property is set here, before openSession, so that the session opens at
		// that level.
		if (this.contentProtectionRobustnessLevel.getIsWidevineL3()) {
			mediaDRM.setPropertyString("securityLevel", "L3");
		} else if (this.contentProtectionRobustnessLevel.getIsWidevineL1()) {
			mediaDRM.setPropertyString("securityLevel", "L1");
		} else {
			// The selected level maps to neither Widevine L1 nor L3, so no security level is enforced.
			Log.w(
					TAG,
					String.format(
							"[ClearVR-DRM] Content protection robustness level: %s not valid for DRM protected content. Will not enforce any specific level on 'MediaDrm.securityLevel', assuming default value instead.",
							this.contentProtectionRobustnessLevel
					)
			);
			// The stored level becomes HWSecureAll, so getContentProtectionRobustnessLevel reports
			// that value even though no property was set.
			this.contentProtectionRobustnessLevel = ContentProtectionRobustnessLevels.HWSecureAll;
		}

		// A NotProvisionedException leaves sessionOpenOk false, which routes into provisioning
		// below rather than failing.
		try {
			session = mediaDRM.openSession();
			sessionOpenOk = true;
		} catch (NotProvisionedException ignored){
			// Expect opening MediaDrm session to fail, but recover by using provisioning
		} catch (ResourceBusyException e) {
			// A busy resource is fatal at once, with no retry.
			return new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMGenericError, String.format("Received a ResourceBusy error while trying to open a DRM sessions. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)), false);
		}

		// If the media device is provisioned,
		// success will be achieved on the first time execution
		// if success is not achieved, the device needs to be provisioned
		if (!sessionOpenOk) {
			// Opening the session failed, we now need to provision the device.
			ClearVRMessage clearVRMessage = provisionMediaDRM();
			// A failed provisioning message is returned to the caller unchanged.
			if (!clearVRMessage.getIsSuccess()) {
				return clearVRMessage;
			}
			// Retry openSession() after provisioning
			try {
				// Only one retry is made: a second NotProvisionedException after provisioning
				// succeeded is fatal.
				session = mediaDRM.openSession();
			} catch (NotProvisionedException e1) {
				return new ClearVRMessage(
						ClearVRMessageTypes.FatalError,
						ClearVRMessageCodes.VideoDRMUnableToProvision,
						String.format("DRM openSession() failed after successful provisioning. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e1)),
						false
				);
			} catch (ResourceBusyException e2) {
				return new ClearVRMessage(
						ClearVRMessageTypes.FatalError,
						ClearVRMessageCodes.VideoDRMGenericError,
						String.format("DRM openSession() failed with ResourceBusy error. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e2)),
						false
				);
			}
		}

		updateLastTimeActive();
		return ClearVRMessage.getGenericOKMessage();
	}

	/**
	 * Needs a session from initializeMediaDRM. On any exception it reports a fatal message through
	 * cbEmergencyExit and returns null. Otherwise it returns the request body as Base64.
	 */
	synchronized String getKeyRequestBase64(String initDataBase64) {
		psshData = Base64.decode(initDataBase64, Base64.DEFAULT);

		MediaDrm.KeyRequest keyRequest;
		try {
			// Requests streaming keys for the type's MIME type, with no optional parameters.
			keyRequest = mediaDRM.getKeyRequest(session, psshData, drmType.getMimetype(), MediaDrm.KEY_TYPE_STREAMING, null);
		} catch (Exception getKeyRequestException) {
			if (getKeyRequestException instanceof NotProvisionedException) {
				drmSessionInterface.cbEmergencyExit("",
						new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMUnableToProvision, String.format("DRM getKeyRequest() failed. Session not properly provisioned. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(getKeyRequestException)), false)
				);
			} else {
				drmSessionInterface.cbEmergencyExit("", new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMUnableToProvision, String.format("DRM getKeyRequest() failed with an unexpected exception. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(getKeyRequestException)), false));
			}
			return null;
		}

		updateLastTimeActive();
		// Base64.DEFAULT wraps its output with line breaks, so the returned string may span
		// several lines.
		return new String(android.util.Base64.encode(keyRequest.getData(), android.util.Base64.DEFAULT));
	}

	/**
	 * Returns false after reporting through cbEmergencyExit when the response is null, denied by
	 * the server, or the device is not provisioned.
	 */
	public synchronized boolean provideKeyResponse(String keyResponseBase64) {

		if (keyResponseBase64 != null) {
			try {
				mediaDRM.provideKeyResponse(session, Base64.decode(keyResponseBase64, Base64.DEFAULT));
			} catch (DeniedByServerException e) {
				drmSessionInterface.cbEmergencyExit(
						"",
						new ClearVRMessage(
								ClearVRMessageTypes.FatalError,
								ClearVRMessageCodes.VideoDRMSessionDeniedByServer,
								String.format("DRM provideKeyResponse() failed. Request was denied by server. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
								false
						)
				);
				return false;
			} catch (NotProvisionedException e) {
				drmSessionInterface.cbEmergencyExit(
						"",
						new ClearVRMessage(
								ClearVRMessageTypes.FatalError,
								ClearVRMessageCodes.VideoDRMUnableToProvision,
								String.format("DRM getKeyRequest() failed. Session not properly provisioned. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)),
								false
						)
				);
					return false;

			}
			// The device's DRM properties are gathered only once a license has been installed.
			populateDRMInfo();
			updateLastTimeActive();
			return true;
		} else {
			drmSessionInterface.cbEmergencyExit(
					"",
					new ClearVRMessage(
							ClearVRMessageTypes.FatalError,
							ClearVRMessageCodes.VideoDRMUnableToProvision,
							String.format("DRM failed to retrieve license for DRM type: %s. Session not properly provisioned.", drmType),
							false
					)
			);
				return false;
		}
	}

	/**
	 * Determines whether the use of a secure (i.e. DRM protected) decoder is required at this
	 * point or not.
	 * Initialization is required by calling initializeMediaDRM() prior to calling this method.
	 * @return True if a secure decoder is required.
	 */
	public synchronized boolean getIsSecureDecoderRequired() {
		if (!this.getIsInitialized()) {
			throw new RuntimeException("[ClearVR-DRM] You cannot call getIsSecureDecoderRequired() before calling initializeMediaDrm(). Fix your code.");
		}
		// Defaults to true. If MediaCrypto cannot be built, true is returned and the field stays
		// null, so the next call tries to build it again. Once built, it is cached until stop.
		boolean secureDecoderRequired = true;
		if (_mediaCrypto == null) {
			try {
				_mediaCrypto = new MediaCrypto(drmType.getUUID(), session);
			} catch (MediaCryptoException noCrypto) {
				// Without a MediaCrypto object, assume a secure decoder is required
				secureDecoderRequired = true;
			}
		}
		if (_mediaCrypto != null) {
			secureDecoderRequired = _mediaCrypto.requiresSecureDecoderComponent(drmType.getMimetype());
		}
		return secureDecoderRequired;
	}

	/**
	 * Appends "&signedRequest=" plus the request data, converted by HTTPHelpers.fromUtf8Bytes, to
	 * the default URL and posts it with HTTPHelpers.doHTTPostSync. Any exception, such as a
	 * malformed URL, propagates to provisionMediaDRM.
	 */
	private byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception {
		String Url = request.getDefaultUrl() + "&signedRequest=" + HTTPHelpers.fromUtf8Bytes(request.getData());
		URL url = new URL(Url);
		return HTTPHelpers.doHTTPostSync(url);
	}

	/**
	 * Returns true if this instance of DRMSession is a dummy.
	 * @return true if this instance of DRMSession is a dummy, i.e. no DRM info is available for it.
	 */
	boolean getIsDummyDRMSession() {
		return drmInfo == null;
	}

	/**
	 * Reached only from initializeMediaDRM after openSession reported that the device is not
	 * provisioned. Network and server errors become FatalError messages and do not throw.
	 */
	private ClearVRMessage provisionMediaDRM() {
		MediaDrm.ProvisionRequest provisionRequest = mediaDRM.getProvisionRequest();
		byte[] response;
		try {
			response = executeProvisionRequest(drmType.getUUID(), provisionRequest);
		} catch (Exception e) {
			return new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMSchemeUnsupported, String.format("An error was thrown while executing provision request on MediaDRM session. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)), false);
		}
		try {
			mediaDRM.provideProvisionResponse(response);
		} catch (DeniedByServerException e) {
			return new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMSchemeUnsupported, String.format("An error was thrown while passing provisioning response on MediaDRM session. DRM type: %s. Error: %s", drmType, Log.getStackTraceString(e)), false);
		}
		updateLastTimeActive();
		return ClearVRMessage.getGenericOKMessage();
	}

	/**
	 * Reads a fixed list of MediaDrm property names, storing "unknown" for any whose query throws.
	 * It then reads a status value from a DrmManagerClient registration-info request, storing -1
	 * when it is absent, and adds the session's security level on API 28 and up.
	 */
	private void populateDRMInfo() {
		if (mediaDRM == null) {
			return; // no valid session
		}
		String[] propertyList = new String[] {MediaDrm.PROPERTY_VENDOR,MediaDrm.PROPERTY_VERSION,MediaDrm.PROPERTY_DESCRIPTION,MediaDrm.PROPERTY_ALGORITHMS,"securityLevel","systemId","hdcpLevel","maxHdcpLevel","usageReportingSupport","maxNumberOfSessions","numberOfOpenSessions"};

		drmProperties = new HashMap<>();
		for (String property: propertyList) {
			String propertyValue = "unknown";
			try {
				propertyValue = mediaDRM.getPropertyString(property);
			} catch (Exception e) {
				// Property not supported
			}
			drmProperties.put(property, propertyValue);
		}

		// The client is created for this one query and released at the end of the method.
		DrmManagerClient drmManagerClient = new DrmManagerClient(context);
		DrmInfoRequest drmInfoRequest = new DrmInfoRequest(DrmInfoRequest.TYPE_REGISTRATION_INFO,"video/mp4");
		drmInfoRequest.put("WVPortalKey","key provided for drm in widevine portal");
		DrmInfo drmInfo = drmManagerClient.acquireDrmInfo(drmInfoRequest);
		int drmStatusCode = -1;
		if (drmInfo != null) {
			String resultString = (String) drmInfo.get("WVDrmInfoRequestStatusKey");
			if (resultString != null) {
				drmStatusCode = Integer.parseInt(resultString);
			}
		}
		drmProperties.put("widevineStatus", Integer.toString(drmStatusCode)); // check WVDrmInfoRequestStatusKey
		if (Build.VERSION.SDK_INT >= 28) {
			drmProperties.put("MediaDrm.SecurityLevel", Integer.toString(mediaDRM.getSecurityLevel(session)));
		} else {
			drmProperties.put("MediaDrm.SecurityLevel", String.format("not supported on API %d. API %d required.", Constants.SDK_INT, 28));
		}
		if (Constants.SDK_INT >= Build.VERSION_CODES.P) {
			int i = mediaDRM.getSecurityLevel(this.session);
			drmProperties.put("reportedSecurityLevel", Integer.toString(i));
		} else {
			drmProperties.put("reportedSecurityLevel", String.format("not supported on API %d. API %d required.", Constants.SDK_INT, Build.VERSION_CODES.P));
		}
		drmManagerClient.release();
	}

	/**
	 * Returns the fallback text until a key response has been accepted.
	 */
	public String getDRMPropertiesAsString() {
		if (drmProperties != null) {
			return drmProperties.toString();
		}
		return "No DRM information available.";
	}

	/**
	 * Keeps the line breaks that Base64.DEFAULT inserts.
	 */
	private static String convertByteArrayToBase64(byte[] bytes) {
		return convertByteArrayToBase64(bytes, false);
	}

	String getDRMContentID() {
		return this.drmContentID;
	}

	/**
	 * Indicates if this DRM session is initialized yet
	 * @return true if the DRM session has been initialized (either through getIsDummyDRMSession() or by having a
	 * valid content ID and PSSH data at this time, false otherwise.
	 */
	boolean getIsInitialized() {
		// True only after initializeMediaDRM set the content ID and getKeyRequestBase64 stored
		// PSSH data, or for a dummy session. An opened MediaDrm alone is not enough, and stop
		// makes a non-dummy session uninitialized again.
		return (this.getDRMContentID() != null && this.psshData != null) || this.getIsDummyDRMSession();
	}

	/**
	 * With removeLineBreaks set, every \r and \n that Base64.DEFAULT adds is stripped, giving a
	 * one-line string for log text.
	 */
	private static String convertByteArrayToBase64(byte[] bytes, boolean removeLineBreaks) {
		String ret = new String(android.util.Base64.encode(bytes, android.util.Base64.DEFAULT));

		if (removeLineBreaks) {
			ret = ret.replaceAll("\\r", "");
			ret = ret.replaceAll("\\n", "");
		}
		return ret;
	}

	/**
	 * Returns a placeholder line when stop has already cleared mediaDRM. Otherwise it returns one
	 * "Key: ..., value: ..." line per entry from queryKeyStatus.
	 */
	private String getQueryKeyStatusAsString(String msgPostFix, byte[] sessionId) {
		if (mediaDRM == null)
		{
			return String.format("Querying key status %s, but mediaDRM session has already been closed (DRMSessionID: %s, ContentIDs: %s).", msgPostFix, drmContentID, getContentIDs());
		}

		Map<String, String> keyStatus = mediaDRM.queryKeyStatus(sessionId);
		StringBuilder stringBuilder = new StringBuilder(String.format("Querying key status %s", msgPostFix));
		stringBuilder.append(System.lineSeparator());
		for (Map.Entry<String, String> entry : keyStatus.entrySet()) {
			stringBuilder
					.append(String.format("Key: %s, value: %s", entry.getKey(), entry.getValue()));
			stringBuilder.append(System.lineSeparator());
		}
		return stringBuilder.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DRMSession)) {
			return false;
		}

		if (o == this) {
			return true;
		}

		DRMSession drmSession = (DRMSession) o;

		// Two dummies are compared only by the UUID reference that getUUID returns.
		if (this.getIsDummyDRMSession() && drmSession.getIsDummyDRMSession()) {
			return drmType.getUUID() == drmSession.drmType.getUUID();
		}

		if (this.getIsDummyDRMSession() ^ drmSession.getIsDummyDRMSession()) {
			// Exactly one of both DRM sessions is a dummy, so they cannot be equal.
			return false;
		}

		if (this.drmInfo == null || drmSession.drmInfo == null) {
			return false;
		}

		// Non-dummy sessions match only on license URL, UUID reference, MIME type and non-null
		// equal PSSH bytes. Two sessions that have not yet made a key request are therefore never
		// equal.
		return this.drmInfo.url.equals(drmSession.drmInfo.url) &&
				this.drmType.getUUID() == drmSession.drmType.getUUID() &&
				Arrays.equals(this.psshData, drmSession.psshData) &&
				this.psshData != null &&
				this.drmType.getMimetype().equals(drmSession.drmType.getMimetype());
	}

	/**
	 * Duplicate IDs are ignored, but the activity stamp is refreshed either way.
	 */
	synchronized void addContentID(int contentID) {

		if (!contentIDs.contains(contentID)) {
			contentIDs.add(contentID);
		}

		updateLastTimeActive();
	}

	private void updateLastTimeActive() {
		lastTimeActive = System.nanoTime();
	}

	private static boolean getIsCryptoSchemeSupported(DRMTypes drmType) {
		return MediaDrm.isCryptoSchemeSupported(drmType.getUUID(), drmType.getMimetype());
	}

	boolean getHasContentID(int contentID) {
		return contentIDs.contains(contentID);
	}

	/**
	 * Returns the live list, so changes a caller makes to it change this session.
	 */
	ArrayList<Integer> getContentIDs(){
		return contentIDs;
	}

	public ContentProtectionRobustnessLevels getContentProtectionRobustnessLevel(){
		return this.contentProtectionRobustnessLevel;
	}

	@Override
	public String toString() {

		String isSecureDecoderRequired = "unknown (not initialized yet)";

		// getIsSecureDecoderRequired throws when the session is uninitialized, so it is only
		// called after this check. Calling it may create the cached MediaCrypto as a side effect.
		if (this.getIsInitialized()) {
			// Only try to get this information if the DRM session has been intialized before
			isSecureDecoderRequired = String.format("%b", this.getIsSecureDecoderRequired());
		}

		return String.format(
				"DRMSession: active: %s (locked: %b), DRM Type: %s (UUID: %s), drmInfo: %s, contentIds: %s, drmContentID: %s. Requires secure decoder: %s, is dummy: %s",
				this.getIsInitialized(),
				this.getIsLocked(),
				drmType.toString(),
				drmType.getUUIDAsString(),
				drmInfo != null ? drmInfo.toString() : "not available",
				contentIDs.toString(),
				drmContentID,
				isSecureDecoderRequired,
				getIsDummyDRMSession()
		);
	}

	/**
	 * Compares the model string from DeviceInfo.getModel with a single hard-coded model name.
	 */
	private static boolean forceWidevineL3() {
		return "ASUS_Z00AD".equals(DeviceInfo.getModel());
	}

	/**
	 * May still return the ID of a session that stop has already closed.
	 */
	public byte[] getSession() {
		return session;
	}

	synchronized boolean removeContentID(int contentID) {
		if (contentIDs.contains(contentID)) {
			// Integer.valueOf makes remove match by value; remove(int) would treat contentID as a
			// list index. Unlike addContentID, this method does not refresh the activity stamp.
			contentIDs.remove(Integer.valueOf(contentID));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Nanoseconds since the last activity, or 0 while the session is locked.
	 */
	long getTimeSinceLastTimeActive() {
		if (isLocked) {
			return 0;
		} else {
			return System.nanoTime() - lastTimeActive;
		}
	}

	boolean getIsLocked() {
		return isLocked;
	}

	/**
	 * Restarts the idle clock, so time spent locked is not counted afterwards.
	 */
	public void unlock() {
		isLocked = false;
		updateLastTimeActive();
	}

	public void lock() {
		isLocked = true;
	}

	/**
	 * The crypto object was built from this session's ID, so it is released before the session is
	 * closed. The key-status listener is removed before the MediaDrm is released.
	 */
	public synchronized void stop() {
		if (_mediaCrypto != null) {
			_mediaCrypto.release();
			_mediaCrypto = null;
		}
		if (mediaDRM != null) {
			mediaDRM.setOnKeyStatusChangeListener((MediaDrm.OnKeyStatusChangeListener) null, (Handler) null);
			if (session != null) {
				mediaDRM.closeSession(session);
			}
			try {
				mediaDRM.release();
			} catch (Exception e) {
				// not sure if any exceptions would be thrown, but catch them here, just in case.
			}
		}
		// Clearing these makes a non-dummy session uninitialized and lets the next
		// initializeMediaDRM build a new MediaDrm, because mediaDRM is null.
		psshData = null;
		mediaDRM = null;
		drmContentID = null;
	}
}
