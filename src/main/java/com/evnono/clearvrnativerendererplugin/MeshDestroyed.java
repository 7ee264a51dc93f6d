package com.evnono.clearvrnativerendererplugin;

/**
 * Built by the native renderer plugin when the mesh of an earlier MeshDescription is destroyed.
 */
public class MeshDestroyed {
    public int counter;
    public int signature;

    public MeshDestroyed(int counter, int signature) {
        this.counter = counter;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return String.format("Counter: %d, signature: %d", this.counter, this.signature);
    }
}
