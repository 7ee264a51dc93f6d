package com.evnono.clearvrdecoder.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Count-down latch that can be released early; waiters released by cancel() get CancelledException
 * instead of returning normally.
 */
public class CancelableCountDownLatch extends CountDownLatch {
    private boolean cancelled = false;

    public CancelableCountDownLatch(int count) {
        super(count);
    }

    /**
     * @param timeout the maximum time to wait
     * @param unit the time unit of the timeout argument
     * @return false if the waiting time elapsed before the count reached zero
     * @throws InterruptedException a CancelledException if the latch was cancelled
     */
    @Override
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        // The flag is checked after waking, so a cancel that arrives during the wait ends in the
        // exception.
        boolean isCompleted = super.await(timeout, unit);
        if (cancelled) {
            throw new CancelledException();
        }
        return isCompleted;
    }

    @Override
    public void await() throws InterruptedException {
        super.await();
        if (cancelled) {
            throw new CancelledException();
        }
    }

    /**
     * A latch that has already reached zero stays uncancelled, so waiters that already passed keep
     * their normal result.
     */
    public void cancel() {
        if (getCount() == 0) {
            return;
        }
        // Set before counting down; countDown happens-before the woken await returns, so waiters
        // see the flag.
        this.cancelled = true;
        while (getCount() > 0) {
            countDown();
        }
    }

    public boolean getIsCancelled() {
        return cancelled;
    }

    @SuppressWarnings("WeakerAccess")
    public static class CancelledException extends InterruptedException {
        public CancelledException() {
            super();
        }

        @SuppressWarnings("unused")
        public CancelledException(String message) {
            super(message);
        }
    }
}
