package com.im360.math;

/**
 * Specifies the order of the treatment of the parameters when setting or getting
 * euler angles.  The order of the euler angles affects how the final euler
 * angles values are calculated.  For any given combination of x, y, z values,
 * a different order will typically produce different results for yaw, pitch, roll.
 */
public enum EulerOrder {
    XYZ,
    XZY,
    YZX,
    YXZ,
    ZXY,
    ZYX,
}
