// Stand-in for ExoPlayer 2: a message the player hands to a renderer on its own looper.
package com.google.android.exoplayer2;

import android.os.Handler;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object message);
    }

    private final Target target;
    private final Handler handler;
    private int type;
    private Object payload;

    PlayerMessage(Target target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }

    public PlayerMessage setType(int messageType) {
        type = messageType;
        return this;
    }

    public PlayerMessage setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    /**
     * Sending twice posts twice here, where ExoPlayer throws IllegalStateException.
     */
    public PlayerMessage send() {
        handler.post(() -> target.handleMessage(type, payload));
        return this;
    }
}
