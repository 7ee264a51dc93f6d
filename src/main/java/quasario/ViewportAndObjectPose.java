/*
 * Holds a pair of poses plus a scale as seventeen doubles that live on the native side, reached
 * only through the integer handle refnum. Construction either allocates a new native value through
 * __New or wraps a handle that already exists, and both paths register this Java object with Seq.
 * Every getter, setter and setAll is a native call, so equals, hashCode and toString read current
 * native values each time rather than cached fields. Those methods use one fixed field order:
 * viewport position X,Y,Z, viewport pose W,X,Y,Z, object position X,Y,Z, object pose W,X,Y,Z, then
 * object scale X,Y,Z.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class ViewportAndObjectPose implements Seq.Proxy {
  static { Quasario.touch(); }
  
  /**
   * Handle naming the native value; it is fixed for the object's lifetime and is the only state
   * this class keeps in Java.
   */
  private final int refnum;
  
  /**
   * Records one more reference on the handle through Seq, with this object as holder, and returns
   * the same refnum so the caller can pass it across the native boundary.
   */
  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  /**
   * Package-private wrapper for a handle that already exists; it allocates nothing and only
   * registers this object against the given refnum.
   */
  ViewportAndObjectPose(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  /**
   * Allocates a new native value through __New, then registers it the same way the wrapping
   * constructor does.
   */
  public ViewportAndObjectPose() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  
  private static native int __New();
  
  /**
   * Two objects are equal when all seventeen values match under primitive double comparison; the
   * handles are never compared, so two distinct native values with the same contents are equal.
   */
  @Override public boolean equals(Object o) {
    if (o == null || !(o instanceof ViewportAndObjectPose)) {
      return false;
    }
    ViewportAndObjectPose that = (ViewportAndObjectPose)o;
    // Fields are checked in the shared order and the first mismatch returns false, so later
    // getters are skipped; each check costs two native reads.
    if (this.getViewportPosePositionX() != that.getViewportPosePositionX()) {
      return false;
    }
    if (this.getViewportPosePositionY() != that.getViewportPosePositionY()) {
      return false;
    }
    if (this.getViewportPosePositionZ() != that.getViewportPosePositionZ()) {
      return false;
    }
    if (this.getViewportPoseW() != that.getViewportPoseW()) {
      return false;
    }
    if (this.getViewportPoseX() != that.getViewportPoseX()) {
      return false;
    }
    if (this.getViewportPoseY() != that.getViewportPoseY()) {
      return false;
    }
    if (this.getViewportPoseZ() != that.getViewportPoseZ()) {
      return false;
    }
    if (this.getDisplayObjectPosePositionX() != that.getDisplayObjectPosePositionX()) {
      return false;
    }
    if (this.getDisplayObjectPosePositionY() != that.getDisplayObjectPosePositionY()) {
      return false;
    }
    if (this.getDisplayObjectPosePositionZ() != that.getDisplayObjectPosePositionZ()) {
      return false;
    }
    if (this.getDisplayObjectPoseW() != that.getDisplayObjectPoseW()) {
      return false;
    }
    if (this.getDisplayObjectPoseX() != that.getDisplayObjectPoseX()) {
      return false;
    }
    if (this.getDisplayObjectPoseY() != that.getDisplayObjectPoseY()) {
      return false;
    }
    if (this.getDisplayObjectPoseZ() != that.getDisplayObjectPoseZ()) {
      return false;
    }
    if (this.getDisplayObjectScaleX() != that.getDisplayObjectScaleX()) {
      return false;
    }
    if (this.getDisplayObjectScaleY() != that.getDisplayObjectScaleY()) {
      return false;
    }
    if (this.getDisplayObjectScaleZ() != that.getDisplayObjectScaleZ()) {
      return false;
    }
    return true;
  }
  
  /**
   * Boxes the same seventeen values, in the same order, into Double objects and combines them with
   * Arrays.hashCode, so the hash follows current contents and changes whenever any setter changes
   * a field.
   */
  @Override public int hashCode() {
    return Arrays.hashCode(new Object[] {getViewportPosePositionX(), getViewportPosePositionY(), getViewportPosePositionZ(), getViewportPoseW(), getViewportPoseX(), getViewportPoseY(), getViewportPoseZ(), getDisplayObjectPosePositionX(), getDisplayObjectPosePositionY(), getDisplayObjectPosePositionZ(), getDisplayObjectPoseW(), getDisplayObjectPoseX(), getDisplayObjectPoseY(), getDisplayObjectPoseZ(), getDisplayObjectScaleX(), getDisplayObjectScaleY(), getDisplayObjectScaleZ() });
  }
  
  /**
   * Builds text such as
   * ViewportAndObjectPose{ViewportPosePositionX:1.0,...,DisplayObjectScaleZ:1.0,} in the shared
   * order, each value in default double formatting.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("ViewportAndObjectPose").append("{");
    b.append("ViewportPosePositionX:").append(getViewportPosePositionX()).append(",");
    b.append("ViewportPosePositionY:").append(getViewportPosePositionY()).append(",");
    b.append("ViewportPosePositionZ:").append(getViewportPosePositionZ()).append(",");
    b.append("ViewportPoseW:").append(getViewportPoseW()).append(",");
    b.append("ViewportPoseX:").append(getViewportPoseX()).append(",");
    b.append("ViewportPoseY:").append(getViewportPoseY()).append(",");
    b.append("ViewportPoseZ:").append(getViewportPoseZ()).append(",");
    b.append("DisplayObjectPosePositionX:").append(getDisplayObjectPosePositionX()).append(",");
    b.append("DisplayObjectPosePositionY:").append(getDisplayObjectPosePositionY()).append(",");
    b.append("DisplayObjectPosePositionZ:").append(getDisplayObjectPosePositionZ()).append(",");
    b.append("DisplayObjectPoseW:").append(getDisplayObjectPoseW()).append(",");
    b.append("DisplayObjectPoseX:").append(getDisplayObjectPoseX()).append(",");
    b.append("DisplayObjectPoseY:").append(getDisplayObjectPoseY()).append(",");
    b.append("DisplayObjectPoseZ:").append(getDisplayObjectPoseZ()).append(",");
    b.append("DisplayObjectScaleX:").append(getDisplayObjectScaleX()).append(",");
    b.append("DisplayObjectScaleY:").append(getDisplayObjectScaleY()).append(",");
    b.append("DisplayObjectScaleZ:").append(getDisplayObjectScaleZ()).append(",");
    // Every field, the last included, is followed by a comma, so the text always ends with ",}".
    return b.append("}").toString();
  }
  
  /**
   * Writes all seventeen values in one native call; arguments follow the shared order, not the
   * declaration order of the accessor pairs below, so swapping two positional arguments assigns
   * values to the wrong fields without any error.
   */
  public native void setAll(double ViewportPosePositionX, double ViewportPosePositionY, double ViewportPosePositionZ, double ViewportPoseW, double ViewportPoseX, double ViewportPoseY, double ViewportPoseZ, double DisplayObjectPosePositionX, double DisplayObjectPosePositionY, double DisplayObjectPosePositionZ, double DisplayObjectPoseW, double DisplayObjectPoseX, double DisplayObjectPoseY, double DisplayObjectPoseZ, double DisplayObjectScaleX, double DisplayObjectScaleY, double DisplayObjectScaleZ);
  
  /**
   * Each pair reads or writes one native field on its own; the object accessors are declared here
   * first, ahead of the viewport ones.
   */
  public final native double getDisplayObjectPosePositionX();
  public final native void setDisplayObjectPosePositionX(double v);
  
  public final native double getDisplayObjectPosePositionY();
  public final native void setDisplayObjectPosePositionY(double v);
  
  public final native double getDisplayObjectPosePositionZ();
  public final native void setDisplayObjectPosePositionZ(double v);
  
  public final native double getDisplayObjectPoseW();
  public final native void setDisplayObjectPoseW(double v);
  
  public final native double getDisplayObjectPoseX();
  public final native void setDisplayObjectPoseX(double v);
  
  public final native double getDisplayObjectPoseY();
  public final native void setDisplayObjectPoseY(double v);
  
  public final native double getDisplayObjectPoseZ();
  public final native void setDisplayObjectPoseZ(double v);
  
  public final native double getDisplayObjectScaleX();
  public final native void setDisplayObjectScaleX(double v);
  
  public final native double getDisplayObjectScaleY();
  public final native void setDisplayObjectScaleY(double v);
  
  public final native double getDisplayObjectScaleZ();
  public final native void setDisplayObjectScaleZ(double v);
  
  /**
   * Viewport accessors, which come first in setAll, equals, hashCode and toString although they
   * are declared last.
   */
  public final native double getViewportPosePositionX();
  public final native void setViewportPosePositionX(double v);
  
  public final native double getViewportPosePositionY();
  public final native void setViewportPosePositionY(double v);
  
  public final native double getViewportPosePositionZ();
  public final native void setViewportPosePositionZ(double v);
  
  /**
   * As with the object pose, W is placed before X, Y and Z in setAll and the other shared-order
   * methods.
   */
  public final native double getViewportPoseW();
  public final native void setViewportPoseW(double v);
  
  public final native double getViewportPoseX();
  public final native void setViewportPoseX(double v);
  
  public final native double getViewportPoseY();
  public final native void setViewportPoseY(double v);
  
  public final native double getViewportPoseZ();
  public final native void setViewportPoseZ(double v);
  
}
