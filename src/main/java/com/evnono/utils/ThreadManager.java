package com.evnono.utils;

import android.os.Process;
import android.util.Log;

/**
 * Thread priority and placement of the SDK's threads.
 */
public class ThreadManager {
    private static final String TAG = "ClearVR-ThreadManager";

    /**
     * @param niceness the Linux niceness, from -20 (highest priority) to 19 (lowest).
     */
    public static void setCurrentThreadPriorityNiceness(int niceness) {
        try {
            Process.setThreadPriority(niceness);
        } catch (Exception e) {
            Log.w(TAG, String.format("[ClearVR] Unable to set niceness %d on thread %s. Error: %s", niceness, getThreadSignature(), e));
        }
    }

    /**
     * Java cannot set the CPU affinity of a thread; this logs the big cores the thread should use.
     */
    public static void setThreadAffinityToBigCores(int tid) {
        Log.d(TAG, String.format("[ClearVR] Thread %d is not pinned to the big cores (%s): CPU affinity cannot be set from Java.", tid, CpuInfo.getCpuCoresLayoutAsString()));
    }

    public static String getThreadSignature() {
        Thread thread = Thread.currentThread();
        return String.format("name: %s, id: %d, tid: %d, priority: %d", thread.getName(), thread.getId(), Process.myTid(), Process.getThreadPriority(Process.myTid()));
    }
}
