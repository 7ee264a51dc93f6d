package com.im360.scene;

import com.im360.math.Transform;

/**
 * A single node in the scene graph.
 */
public class Node extends Transform {

    /**
     * projection modes
     */
    public enum ProjectionMode {
        /**
         * defines normal projection behavior for the subtree
         */
        PROJECTION_NORMAL,
        /**
         * defines the subtree to be projected into the viewplane
         * <p>
         * useful for situations where things need to be grouped and
         * projected into a viewframe.  e.g. a billboard element that
         * needs to be projected into the intersecting view frame when
         * in VR mode
         */
        PROJECTION_VIEWPLANE,
        /**
         * defines the subtree to be projected onto the screen at the
         * the normalized position 0-1.
         * <p>
         * useful for elements that need to exist at fixed screen
         * locations such as static UI elements (e.g. head up display
         * elements that are bound to the left eye in VR mode)
         */
        PROJECTION_SCREEN
    }

    public Node() {
        this(jniCreate());
    }

    public Node(long nhandle) {
        this(nhandle, true);
    }

    public Node(long nhandle, boolean created) {
        super(nhandle, created);
    }

    /**
     * adds a child node to this node
     *
     * @param child child node to attach to this node
     * @param NODE_ZORDER zorder of the node
     */
    public void addChild(Node child, int NODE_ZORDER) {
        jniAddChild(getNativeHandle(), child.getNativeHandle(), NODE_ZORDER);
    }

    /**
     * removes a child node from this node
     *
     * @param child child node to remove from this node
     */
    public void removeChild(Node child) {
        jniRemoveChild(getNativeHandle(), child.getNativeHandle());
    }

    /**
     * removes this node from its parent
     */
    public void removeFromParent() {
        jniRemoveFromParent(getNativeHandle());
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected void jniInit() {
        jniInit(_handle);
    }

    private native void jniInit(long nhandle);

    private static native long jniCreate();

    private native void jniAddChild(long nhandle, long nchild, int NODE_ZORDER);

    private native void jniRemoveChild(long nhandle, long nchild);

    private native void jniRemoveFromParent(long nhandle);
}
