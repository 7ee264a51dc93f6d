package com.evnono.clearvrnativerendererplugin;

/**
 * Called by the native renderer plugin when it creates or destroys the mesh that the video is
 * rendered on.
 */
public interface ClearVRNativeRendererPluginInterface {
    void cbMeshCreated(MeshDescription meshDescription);

    void cbMeshDestroyed(MeshDestroyed meshDestroyed);
}
