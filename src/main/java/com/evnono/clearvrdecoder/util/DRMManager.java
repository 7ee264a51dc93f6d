package com.evnono.clearvrdecoder.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.DRMInfo;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.DRMTypes;

import java.util.ArrayList;

/**
 * Groups content IDs into DRM sessions; a content ID whose DRM setup equals an existing session's
 * joins that session.
 */
public class DRMManager implements ProcessInternalInterface, DRMSessionInterface {
    final private String TAG = "DRMManager";
    final private Context context;
    final private ArrayList<DRMSession> drmSessions = new ArrayList<>();
    final private ProcessInterface processInterface;

    final private ProcessInterface.ProcessTypes PROCESS_TYPE = ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER;
    /**
     * initializeMediaDRM tests with >=, so eviction starts once this many sessions are
     * initialized.
     */
    private final int MAX_INITIALIZED_DRM_SESSIONS = 3;
    @SuppressWarnings("FieldCanBeLocal")
    private DRMSession dummyDRMSession = null; // This gets created when a content is added without any DRM, is used to be returned when no DRM is required to play

    public DRMManager(Context context, ProcessInterface processInterface) {
        this.context = context;
        this.processInterface = processInterface;
    }

    public static String getSupportedDRMSystemsUUIDS() {
        return DRMSession.getSupportedDRMSystemsUUIDS();
    }

    /**
     * Add this contentID as a new DRMSession associated with this contentID, or add contentID to
     * an existing DRMSession with the same DRMInfo if it already exists.
     *
     * @param contentID       contentID to be appended to a DRMSession or to create a new DRMSession for.
     * @param drmInfo         A single DRMInfo is used per content.
     * @param drmType         A single DRMType is used per content.
     * @param securityLevelId A single robustness level is used per content.
     */
    public synchronized void addDRMSession(int contentID, DRMInfo drmInfo, DRMTypes drmType, ContentProtectionRobustnessLevels securityLevelId) {
        // Built first so it can be compared against existing sessions; if a match is found or the
        // ID is already registered, it is discarded.
        DRMSession newDRMSession = new DRMSession(contentID, drmInfo, drmType, context, securityLevelId, this);
        for (int i = 0; i < drmSessions.size(); i++) {
            DRMSession drmSession = drmSessions.get(i);
            if (drmSession.equals(newDRMSession)) {
                // Add the contentID to the existing DRMSession
                drmSessions.get(i).addContentID(contentID);
                return; // Not necessary to create a new drmSession (anymore)
            } else if (drmSession.getContentIDs().contains(contentID)) {
                // No need to add the contentID again, still return
                return;
            }
        }
        // The dummy session stays out of the list, so it is never counted, evicted, stopped or
        // found by ID. A later one replaces it.
        if (newDRMSession.getIsDummyDRMSession()) {
            // Do not initialize, only used when playback is called for with unprotected content
            this.dummyDRMSession = newDRMSession;
            return;
        }
        drmSessions.add(newDRMSession);
    }

    /**
     * The limit is checked before this session is initialized; if no session can be evicted,
     * initialization goes ahead anyway.
     */
    public ClearVRMessage initializeMediaDRM(@NonNull DRMSession session, @NonNull String contentId) {
        // There is a limit on the maximum amount of initialized DRMSessions at the same time
        synchronized (this) {
            if (getNumberOfInitializedSessions() >= MAX_INITIALIZED_DRM_SESSIONS) {
                // If the maximum is exceeded, then the drmSession with the longest time ago active shall be stopped
                DRMSession sessionToBeDeleted = getDRMSessionThatWasUsedTheLongestTimeAgoAndStillActive();
                if (sessionToBeDeleted != null) {
                    sessionToBeDeleted.stop();
                }
            }
        }
        return session.initializeMediaDRM(contentId);
    }

    /**
     * Get the DRM license server's key request.
     *
     * @param session   the DRMSession to request the key from
     * @param contentID passed on to the DRMSession
     * @return the key request, base64 encoded
     */
    public String getKeyRequestBase64(@NonNull DRMSession session, String contentID) {
        return session.getKeyRequestBase64(contentID);
    }

    private int getNumberOfInitializedSessions() {
        int count = 0;
        for (int i = 0; i < drmSessions.size(); i++) {
            if (drmSessions.get(i).getIsInitialized()) {
                count++;
            }
        }
        return count;
    }

    @Nullable
    private DRMSession getDRMSessionThatWasUsedTheLongestTimeAgoAndStillActive() {
        if (drmSessions.size() == 0) {
            return null;
        }
        DRMSession result = null;
        for (DRMSession session : drmSessions) {
            if (session.getIsInitialized() && !session.getIsLocked()) {
                result = session; // Pick the first one for now
                break;
            }
        }
        // See whether there are any drm sessions that were active even longer ago
        if (result != null) {
            for (DRMSession session : drmSessions) {
                if (session.getIsInitialized() && !session.getIsLocked() && (session.getTimeSinceLastTimeActive() > result.getTimeSinceLastTimeActive())) {
                    result = session;
                }
            }
        }
        return result;
    }

    public synchronized DRMSession getDRMSession(int contentID) {
        return getDRMSession(contentID, false);
    }

    /**
     * @param contentID            Checks which DRMSession is associated with this contentID
     * @param createNewIfNotExists if no DRMSession is associated with the contentID: when true the
     *                             function returns null, when false it returns the dummy DRMSession
     * @return DRMSession associated with the contentID
     */
    @Nullable
    public synchronized DRMSession getDRMSession(int contentID, boolean createNewIfNotExists) {
        // Return if the drm session-associated-with-contentID exists
        for (DRMSession drmSession : drmSessions) {
            if (drmSession.getHasContentID(contentID)) {
                return drmSession;
            }
        }
        return createNewIfNotExists ? null : dummyDRMSession;
    }

    @Nullable
    public synchronized DRMSession getDRMSessionByDRMContentID(String drmContentID) {
        return getDRMSessionByDRMContentID(drmContentID, false);
    }

    public synchronized DRMSession getDRMSessionByDRMContentID(String drmContentID, boolean createNewIfNotExists) {
        for (DRMSession drmSession : drmSessions) {
            String drmSessionsContentID = drmSession.getDRMContentID();
            // Sessions without a DRM content ID are skipped, so a null argument matches nothing.
            if (drmSessionsContentID != null && drmSessionsContentID.equals(drmContentID)) {
                return drmSession;
            }
        }
        return createNewIfNotExists ? null : dummyDRMSession;
    }

    @Override
    public boolean initialize() {
        processInterface.cbProcessIsInitialized(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        return true;
    }

    @Override
    public void start() {
        processInterface.cbProcessIsRunning(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
    }

    @Override
    public synchronized void stop() {
        // The dummy session is not in the list, so it is neither stopped nor dropped here.
        for (DRMSession drmSession : drmSessions) {
            drmSession.stop();
        }
        drmSessions.clear();
        processInterface.cbProcessIsStopped(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
    }

    @Override
    public String getProcessName() {
        return TAG;
    }

    @Override
    public ProcessInterface.ProcessTypes getProcessType() {
        return PROCESS_TYPE;
    }

    @Override
    public void cbEmergencyExit(String errorMessage, ClearVRMessage clearVRMessage) {
        processInterface.cbProcessEmergencyExit(PROCESS_TYPE, errorMessage, clearVRMessage);
    }

    @Override
    public void cbSignalSDKEvent(String message, ClearVRMessage clearVRMessage) {
        processInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, message, clearVRMessage);
    }

    /**
     * Moves the contentID from one drm session to another drm session. If the origin drm session
     * has no contentIDs left, it is deleted.
     *
     * @param drmSessionToMove      the session to remove the contentID from
     * @param contentID             the contentID to move
     * @param drmSessionReceiverRef the session to associate the contentID with
     * @return true if the contentID was moved, false otherwise
     */
    public synchronized boolean moveContentIDBetweenDRMSessions(DRMSession drmSessionToMove, int contentID, DRMSession drmSessionReceiverRef) {
        if (!drmSessionToMove.getContentIDs().contains(contentID)) {
            return false;
        }
        // The receiver gets the ID before the origin loses it, so the ID is never in neither
        // session.
        drmSessionReceiverRef.addContentID(contentID);
        if (!drmSessionToMove.removeContentID(contentID)) {
            // Removing the contentID was not successful. This should never happen.
            return false;
        }
        if (drmSessionToMove.getContentIDs().size() == 0) {
            // The emptied origin is stopped and taken out of the list.
            drmSessionToMove.stop();
            drmSessions.remove(drmSessionToMove);
        }
        return true;
    }

    public boolean getIsDRMSessionInitialized(@NonNull DRMSession drmSession) {
        return drmSession.getIsInitialized();
    }

    /**
     * Adds contentID to a new content session which is required due to entropy changes.
     * @param contentID the contentID to add
     * @param newDRMSession the DRMSession to which the contentID will be added.
     */
    public synchronized void addContentIDToDRMSessionAfterEntropyChange(int contentID, @NonNull DRMSession newDRMSession) {
        // Only adds the ID to newDRMSession; no session loses the ID, and newDRMSession is not
        // added to the list here.
        newDRMSession.addContentID(contentID);
    }

    @SuppressLint("DefaultLocale")
    @Override
    @NonNull
    public String toString() {
        StringBuilder retVal = new StringBuilder();
        retVal.append("*************\n");
        // "active" counts initialized sessions.
        retVal.append(String.format("DRMSessions: %d (active: %d)\n", drmSessions.size(), getNumberOfInitializedSessions()));
        for (int index = 0; index < drmSessions.size(); index++) {
            retVal.append(String.format("DRMSession: %d\n", index));
            retVal.append("---------------\n");
            retVal.append(drmSessions.get(index).toString());
            retVal.append("\n");
        }
        return retVal.toString();
    }
}
