package com.evnono.clearvrcorewrapper;

import quasario.ViewportAndObjectPose;

import android.support.v4.util.Pools;

/**
 * Class to group together the description of a viewport and an object in 3D space.
 * It consists of a viewport Pose and a DisplayObject. Use ToViewportAndObjectPose()
 * to convert the current pose into a quasario ViewportAndObjectPose.
 */
public class ViewportAndDisplayObjectPose {
    /**
     * @return The pose (position and orientation) of the viewport.
     */
    public Pose viewportPose;
    /**
     * @return The pose (DisplayObject) of the object associated with the viewport.
     */
    public DisplayObject displayObject;

    /**
     * @param pitch The pitch of the viewport, measured in degrees. A positive value equals looking up,
     *              and a negative value equals looking down.
     * @param roll  The roll of the viewport, measured in degrees. Positive means tilting to the left,
     *              and negative means tilting to the right.
     * @param yaw   The yaw of the viewport, measured in degrees. Positive means looking to the
     *              left, and negative means looking to the right.
     * @return A ViewportAndDisplayObjectPose whose position and orientation represent the input
     * parameters.
     */
    public static ViewportAndDisplayObjectPose obtain(float pitch, float roll, float yaw, int unused) {
        // This converts degrees to radians, so 90 becomes PI/2, about 1.5708. The int argument is
        // never read. It only separates this overload from the radians one that takes the same
        // three floats.
        return obtain((float) (pitch * Math.PI / 180.0), (float) (roll * Math.PI / 180.0), (float) (yaw * Math.PI / 180.0));
    }

    /**
     * All obtain overloads and recycle share this single pool, with 200 passed as its size.
     */
    private static final Pools.SynchronizedPool<ViewportAndDisplayObjectPose> headOrientationDataHolderSynchronizedPool = new Pools.SynchronizedPool<>(200);

    /**
     * @param pitch The pitch of the viewport, measured in radians. A positive value equals looking up,
     *              and a negative value equals looking down.
     * @param roll  The roll of the viewport, measured in radians. Positive means tilting to the left,
     *              and negative means tilting to the right.
     * @param yaw   The yaw of the viewport, measured in radians. Positive means looking to the
     *              left, and negative means looking to the right.
     * @return A ViewportAndDisplayObjectPose whose position and orientation represent the input
     * parameters.
     */
    public static ViewportAndDisplayObjectPose obtain(float pitch, float roll, float yaw) {
        // A recycled instance is reused when the pool has one, otherwise acquire returns null.
        // Either path ends with every field set from the arguments.
        ViewportAndDisplayObjectPose result = headOrientationDataHolderSynchronizedPool.acquire();
        if (result != null)
            result.SetPoseFromEuler(pitch, roll, yaw);
        else
            result = new ViewportAndDisplayObjectPose(pitch, roll, yaw);

        return result;
    }

    /**
     * @param xViewport   The x position of the viewport, measured in meters.
     * @param yViewport   The y position of the viewport, measured in meters.
     * @param zViewport   The z position of the viewport, measured in meters.
     * @param wQuatViewport The angle portion of the orientation quaternion of the viewport.
     * @param xQuatViewport The x portion of the orientation quaternion of the viewport.
     * @param yQuatViewport The y portion of the orientation quaternion of the viewport.
     * @param zQuatViewport The z portion of the orientation quaternion of the viewport.
     * @param xObject     The x offset position of the DisplayObject, measured in meters.
     * @param yObject     The y offset position of the DisplayObject, measured in meters.
     * @param zObject     The z offset position of the DisplayObject, measured in meters.
     * @param wQuatObject The angle portion of the orientation quaternion of the DisplayObject.
     * @param xQuatObject The x portion of the orientation quaternion of the DisplayObject.
     * @param yQuatObject The y portion of the orientation quaternion of the DisplayObject.
     * @param zQuatObject The z portion of the orientation quaternion of the DisplayObject.
     * @param xScale      The x scale of the DisplayObject.
     * @param yScale      The y scale of the DisplayObject.
     * @param zScale      The z scale of the DisplayObject.
     * @return A ViewportAndDisplayObjectPose whose position and orientation represent the input
     * parameters.
     */
    public static ViewportAndDisplayObjectPose obtain(double xViewport, double yViewport, double zViewport, double wQuatViewport, double xQuatViewport, double yQuatViewport, double zQuatViewport, double xObject, double yObject, double zObject, double wQuatObject, double xQuatObject, double yQuatObject, double zQuatObject, double xScale, double yScale, double zScale) {
        // SetPose overwrites all 17 values, so a reused instance carries no earlier state.
        ViewportAndDisplayObjectPose result = headOrientationDataHolderSynchronizedPool.acquire();
        if (result != null)
            result.SetPose(xViewport, yViewport, zViewport, wQuatViewport, xQuatViewport, yQuatViewport, zQuatViewport, xObject, yObject, zObject, wQuatObject, xQuatObject, yQuatObject, zQuatObject, xScale, yScale, zScale);
        else
            result = new ViewportAndDisplayObjectPose(xViewport, yViewport, zViewport, wQuatViewport, xQuatViewport, yQuatViewport, zQuatViewport, xObject, yObject, zObject, wQuatObject, xQuatObject, yQuatObject, zQuatObject, xScale, yScale, zScale);

        return result;
    }

    /**
     * @return A ViewportAndDisplayObjectPose taken from the pool, or a newly created one if the pool is empty.
     */
    public static ViewportAndDisplayObjectPose obtain() {
        // A pooled instance comes back holding whatever values it had when recycled. Only a newly
        // created one starts with zero positions, identity orientations and unit scale.
        ViewportAndDisplayObjectPose result = headOrientationDataHolderSynchronizedPool.acquire();
        if (result == null)
            result = new ViewportAndDisplayObjectPose();

        return result;
    }

    /**
     * Creates a ViewportAndDisplayObjectPose with viewport orientation set to the orientation
     * corresponding to the given pitch, roll, and yaw.
     *
     * @param pitch The pitch of the viewport, measured in radians. A positive value equals looking up,
     *              and a negative value equals looking down.
     * @param roll  The roll of the viewport, measured in radians. Positive means tilting to the left,
     *              and negative means tilting to the right.
     * @param yaw   The yaw of the viewport, measured in radians. Positive means looking to the
     *              left, and negative means looking to the right.
     */
    public ViewportAndDisplayObjectPose(float pitch, float roll, float yaw) {
        // this() must run first because it creates the nested Pose and DisplayObject that
        // SetPoseFromEuler writes into. Without it those fields would be null.
        this();
        SetPoseFromEuler(pitch, roll, yaw);
    }

    /**
     * Creates a ViewportAndDisplayObjectPose with viewport orientation set to the orientation
     * corresponding to the given pitch, roll, and yaw.
     *
     * @param pitch The pitch of the viewport, measured in degrees. A positive value equals looking up,
     *              and a negative value equals looking down.
     * @param roll  The roll of the viewport, measured in degrees. Positive means tilting to the left,
     *              and negative means tilting to the right.
     * @param yaw   The yaw of the viewport, measured in degrees. Positive means looking to the
     *              left, and negative means looking to the right.
     */
    public ViewportAndDisplayObjectPose(float pitch, float roll, float yaw, int unused) {
        // Degrees are converted to radians before the shared setter runs, the same as in the
        // degree overload of obtain.
        this();
        SetPoseFromEuler((float) (pitch * Math.PI / 180.0), (float) (roll * Math.PI / 180.0), (float) (yaw * Math.PI / 180.0));
    }

    /**
     * Sets the ViewportAndDisplayObjectPose's orientation to the orientation corresponding to the given
     * pitch, roll, and yaw.
     *
     * @param pitch The pitch of the viewport, measured in radians. A positive value equals looking up,
     *              and a negative value equals looking down.
     * @param roll  The roll of the viewport, measured in radians. Positive means tilting to the left,
     *              and negative means tilting to the right.
     * @param yaw   The yaw of the viewport, measured in radians. Positive means looking to the
     *              left, and negative means looking to the right.
     */
    private void SetPoseFromEuler(float pitch, float roll, float yaw) {
        // Quaternion components use half of each rotation angle. The cr/sr pair comes from pitch
        // and cp/sp from roll, whatever the names suggest. Example: with pitch = roll = 0 and yaw
        // = PI/2, cy = sy = 0.7071 and the result below is (w, x, y, z) = (0.7071, 0.7071, 0, 0).
        // Pitch alone fills only w and z, and roll alone fills only w and y.
        double cr = Math.cos(pitch * 0.5);
        double sr = Math.sin(pitch * 0.5);
        double cp = Math.cos(roll * 0.5);
        double sp = Math.sin(roll * 0.5);
        double cy = Math.cos(yaw * 0.5);
        double sy = Math.sin(yaw * 0.5);

        // Hamilton product of extrinsic pitch, roll, and yaw euler angles
        double wQuat = cr * cp * cy + sr * sp * sy;
        double xQuat = cr * cp * sy - sr * sp * cy;
        double yQuat = cr * sp * cy + sr * cp * sy;
        double zQuat = sr * cp * cy - cr * sp * sy;

        // Viewport position, object pose and scale are reset to zero, identity and one. A pooled
        // instance therefore keeps nothing from its previous use.
        SetPose(0, 0, 0, wQuat, xQuat, yQuat, zQuat, 0, 0, 0, 1, 0, 0, 0, 1, 1, 1);
    }

    /**
     * @param xViewport   The x position of the viewport that must be the user's head position, measured in meters.
     * @param yViewport   The y position of the viewport that must be the user's head position, measured in meters.
     * @param zViewport   The z position of the viewport that must be the user's head position, measured in meters.
     * @param wQuatViewport The angle portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param xQuatViewport The x portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param yQuatViewport The y portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param zQuatViewport The z portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param xObject     The x offset position of the DisplayObject, measured in meters.
     * @param yObject     The y offset position of the DisplayObject, measured in meters.
     * @param zObject     The z offset position of the DisplayObject, measured in meters.
     * @param wQuatObject The angle portion of orientation quaternion of the DisplayObject.
     * @param xQuatObject The x portion of orientation quaternion of the DisplayObject.
     * @param yQuatObject The y portion of orientation quaternion of the DisplayObject.
     * @param zQuatObject The z portion of orientation quaternion of the DisplayObject.
     * @param xScale      The x scale of the DisplayObject.
     * @param yScale      The y scale of the DisplayObject.
     * @param zScale      The z scale of the DisplayObject.
     */
    private void SetPose(double xViewport, double yViewport, double zViewport, double wQuatViewport, double xQuatViewport, double yQuatViewport, double zQuatViewport, double xObject, double yObject, double zObject, double wQuatObject, double xQuatObject, double yQuatObject, double zQuatObject, double xScale, double yScale, double zScale) {
        // Values are written into the existing nested objects instead of replacing them.
        // References taken from viewportPose or displayObject before the call therefore see the
        // new values.
        this.viewportPose.position.x = xViewport;
        this.viewportPose.position.y = yViewport;
        this.viewportPose.position.z = zViewport;
        this.viewportPose.orientation.w = wQuatViewport;
        this.viewportPose.orientation.x = xQuatViewport;
        this.viewportPose.orientation.y = yQuatViewport;
        this.viewportPose.orientation.z = zQuatViewport;
        this.displayObject.pose.position.x = xObject;
        this.displayObject.pose.position.y = yObject;
        this.displayObject.pose.position.z = zObject;
        this.displayObject.pose.orientation.w = wQuatObject;
        this.displayObject.pose.orientation.x = xQuatObject;
        this.displayObject.pose.orientation.y = yQuatObject;
        this.displayObject.pose.orientation.z = zQuatObject;
        this.displayObject.scale.x = xScale;
        this.displayObject.scale.y = yScale;
        this.displayObject.scale.z = zScale;
    }

    /**
     * @param xViewport   The x position of the viewport that must be the user's head position, measured in meters.
     * @param yViewport   The y position of the viewport that must be the user's head position, measured in meters.
     * @param zViewport   The z position of the viewport that must be the user's head position, measured in meters.
     * @param wQuatViewport The angle portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param xQuatViewport The x portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param yQuatViewport The y portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param zQuatViewport The z portion of orientation quaternion of the viewport that must be the user's head orientation.
     * @param xObject     The x offset position of the DisplayObject, measured in meters.
     * @param yObject     The y offset position of the DisplayObject, measured in meters.
     * @param zObject     The z offset position of the DisplayObject, measured in meters.
     * @param wQuatObject The angle portion of orientation quaternion of the DisplayObject.
     * @param xQuatObject The x portion of orientation quaternion of the DisplayObject.
     * @param yQuatObject The y portion of orientation quaternion of the DisplayObject.
     * @param zQuatObject The z portion of orientation quaternion of the DisplayObject.
     * @param xScale      The x scale of the DisplayObject.
     * @param yScale      The y scale of the DisplayObject.
     * @param zScale      The z scale of the DisplayObject.
     */
    private ViewportAndDisplayObjectPose(double xViewport, double yViewport, double zViewport, double wQuatViewport, double xQuatViewport, double yQuatViewport, double zQuatViewport, double xObject, double yObject, double zObject, double wQuatObject, double xQuatObject, double yQuatObject, double zQuatObject, double xScale, double yScale, double zScale) {
        // this() creates the nested objects that SetPose fills.
        this();
        SetPose(xViewport, yViewport, zViewport, wQuatViewport, xQuatViewport, yQuatViewport, zQuatViewport, xObject, yObject, zObject, wQuatObject, xQuatObject, yQuatObject, zQuatObject, xScale, yScale, zScale);
    }

    /**
     * @param viewportPose  The Pose of the Viewport that must be the user's head pose.
     * @param displayObject The DisplayObject that is associated with the viewport.
     */
    public ViewportAndDisplayObjectPose(Pose viewportPose, DisplayObject displayObject) {
        // This stores the given references, not copies. SetPose later writes into these objects,
        // so any other holder of them sees the changes. A null argument makes SetPose throw a
        // NullPointerException.
        this.viewportPose = viewportPose;
        this.displayObject = displayObject;
    }

    /**
     * Creates zero positions, identity orientations and a unit scale.
     */
    public ViewportAndDisplayObjectPose() {
        // Each instance gets its own nested objects, so default-constructed instances share no
        // state.
        this(new Pose(), new DisplayObject());
    }

    /**
     * Converts the pose into a quasario ViewportAndObjectPose.
     *
     * @return A ViewportAndObjectPose constructed from this pose.
     */
    ViewportAndObjectPose ToViewportAndObjectPose() {
        // A new object is built from the current values, so later changes to this pose do not
        // reach it.
        ViewportAndObjectPose result = new ViewportAndObjectPose();
        result.setAll(viewportPose.position.x, viewportPose.position.y, viewportPose.position.z, viewportPose.orientation.w, viewportPose.orientation.x, viewportPose.orientation.y, viewportPose.orientation.z, displayObject.pose.position.x, displayObject.pose.position.y, displayObject.pose.position.z, displayObject.pose.orientation.w, displayObject.pose.orientation.x, displayObject.pose.orientation.y, displayObject.pose.orientation.z, displayObject.scale.x, displayObject.scale.y, displayObject.scale.z);
        return result;
    }

    /**
     * This returns an unbuilt builder, and each call creates a new one.
     */
    public Core.ViewportAndDisplayObjectPose.Builder getAsCoreViewportAndDisplayObjectPose() {
        Core.ViewportAndDisplayObjectPose.Builder b = Core.ViewportAndDisplayObjectPose.newBuilder();
        b.setDisplayObjectOrientation(this.displayObject.pose.orientation.getAsCoreQuaternion());
        b.setDisplayObjectPosition(this.displayObject.pose.position.getAsCoreVec3());
        b.setDisplayObjectScale(this.displayObject.scale.getAsCoreVec3());
        b.setViewportOrientation(this.viewportPose.orientation.getAsCoreQuaternion());
        b.setViewportPosition(this.viewportPose.position.getAsCoreVec3());
        return b;
    }

    /**
     * Indicates that this pose's data is no longer needed and returns it to the pool so that
     * already allocated memory can be reused. After calling this method, the reference to the
     * pose should be set to null.
     */
    void recycle() {
        // After release, the next obtain caller can receive this same instance and overwrite it,
        // so the caller must stop using it. Instances made with the public constructors can also
        // be released here.
        headOrientationDataHolderSynchronizedPool.release(this);
    }

    @Override
    public String toString() {
        // The nested toString calls throw if either field is null.
        return String.format("Viewport pose: %s, display object pose: %s", this.viewportPose.toString(), this.displayObject.toString());
    }

    public static class DisplayObject {
        /**
         * @return The pose (DisplayObject) of the object associated with the viewport.
         */
        public Pose pose;
        /**
         * @return The scale of the DisplayObject.
         */
        public Scale scale;

        /**
         * Creates a default pose with a unit scale.
         */
        public DisplayObject() {
            // Each DisplayObject gets its own Pose and Scale.
            this(new Pose(), new Scale());
        }

        /**
         * Constructs a DisplayObject from the given pose and scale.
         *
         * @param pose The pose (orientation and position) of the DisplayObject.
         * @param scale  The scale of the DisplayObject.
         */
        public DisplayObject(Pose pose, Scale scale) {
            this.pose = pose;
            this.scale = scale;
        }

        @Override
        public String toString() {
            return String.format("pose: %s, scale: %s", this.pose.toString(), this.scale.toString());
        }
    }


    public static class Scale {
        /**
         * @return The x component of the scale.
         */
        public double x;
        /**
         * @return The y component of the scale.
         */
        public double y;
        /**
         * @return The z component of the scale.
         */
        public double z;
        /**
         * Sets the scale to one on every axis.
         */
        public Scale() {
            // The default of one on every axis leaves an untouched object neither stretched nor
            // shrunk.
            this(1, 1, 1);
        }

        public Scale(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Core.Vec3.Builder getAsCoreVec3() {
            Core.Vec3.Builder b = Core.Vec3.newBuilder();
            b.setX(this.x);
            b.setY(this.y);
            b.setZ(this.z);
            return b;
        }

        @Override
        public String toString() {
            // String.format without a locale uses the default locale, so the decimal separator may
            // be a comma, and %f prints six decimals.
            return String.format("(x: %f, y: %f, z: %f)", x, y, z);
        }
    }

    public static class Pose {
        /**
         * @return The position portion of the pose.
         */
        public Vec3 position;
        /**
         * @return The orientation portion of the pose.
         */
        public Quaternion orientation;

        /**
         * Creates a zero position with an identity orientation.
         */
        public Pose() {
            // Each Pose gets its own Vec3 and Quaternion, starting at the origin with no rotation.
            this(new Vec3(), new Quaternion());
        }

        /**
         * Constructs a pose from the given Vec3 and Quaternion.
         *
         * @param position    The position portion of the pose.
         * @param orientation The orientation Quaternion of the pose.
         */
        public Pose(Vec3 position, Quaternion orientation) {
            this.position = position;
            this.orientation = orientation;
        }

        @Override
        public String toString() {
            return String.format("position: %s, orientation: %s", this.position.toString(), this.orientation.toString());
        }
    }

    public static class Vec3 {
        /**
         * @return The x component of the vector.
         */
        public double x;
        /**
         * @return The y component of the vector.
         */
        public double y;
        /**
         * @return The z component of the vector.
         */
        public double z;

        /**
         * Zeroes out the data.
         */
        public Vec3() {
            this(0, 0, 0);
        }

        /**
         * @param x The x component of the vector.
         * @param y The y component of the vector.
         * @param z The z component of the vector.
         */
        public Vec3(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Core.Vec3.Builder getAsCoreVec3() {
            Core.Vec3.Builder b = Core.Vec3.newBuilder();
            b.setX(this.x);
            b.setY(this.y);
            b.setZ(this.z);
            return b;
        }

        /**
         * Takes the receiving x y z euler angles in radians and converts them into a quaternion representation.
         * <p>
         * This conversion uses extrinsic x y z (z-y-x) euler angles.
         *
         * @return The euler angle to quaternion conversion.
         */
        public Quaternion fromEulerZYX() {
            // The x, y and z of this vector are read as angles in radians, not as a position.
            return Quaternion.fromEulerZYX(this.x, this.y, this.z);
        }

        @Override
        public String toString() {
            // Same formatting as Scale: default locale and six decimals.
            return String.format("(x: %f, y: %f, z: %f)", x, y, z);
        }
    }

    public static class Quaternion {
        public double w;
        public double x;
        public double y;
        public double z;

        /**
         * (1, 0, 0, 0) is the identity rotation, and multiplying by it leaves a quaternion
         * unchanged.
         */
        public Quaternion() {
            this(1, 0, 0, 0);
        }

        /**
         * Creates a quaternion from the given components.
         *
         * @param w The angle portion of the quaternion.
         * @param x The x axis portion of the quaternion.
         * @param y The y axis portion of the quaternion.
         * @param z The z axis portion of the quaternion.
         */
        public Quaternion(double w, double x, double y, double z) {
            this.w = w;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        /**
         * @return The result of multiplying this quaternion by the given quaternion considering right-handed quaternion multiplication.
         */
        public Quaternion multiplyRightHanded(Quaternion q) {
            // This is the Hamilton product this * q. Example: (0, 1, 0, 0) times (0, 0, 1, 0)
            // gives (0, 0, 0, 1).
            return new Quaternion(w * q.w - x * q.x - y * q.y - z * q.z, w * q.x + x * q.w + y * q.z - z * q.y, w * q.y + y * q.w + z * q.x - x * q.z, w * q.z + z * q.w + x * q.y - y * q.x);
        }

        /**
         * @return The result of multiplying this quaternion by the given quaternion considering left-handed quaternion multiplication.
         */
        public Quaternion multiplyLeftHanded(Quaternion q) {
            // Only the cross-product terms change sign, so the result equals
            // q.multiplyRightHanded(this). For the same example inputs this gives (0, 0, 0, -1).
            return new Quaternion(w * q.w - x * q.x - y * q.y - z * q.z, w * q.x + x * q.w - y * q.z + z * q.y, w * q.y + y * q.w - z * q.x + x * q.z, w * q.z + z * q.w - x * q.y + y * q.x);
        }

        /**
         * Takes the receiving quaternion representation and converts it into z-y-x euler angles in radians.
         *
         * @return The extrinsic z y x euler angle representation of this quaternion.
         */
        public Vec3 quaternionToEulerZYX() {
            // Roll, returned as the z component
            double t0 = +2.0 * (w * (-z) + (-x) * y);
            double t1 = +1.0 - 2.0 * ((-z) * (-z) + (-x) * (-x));
            // x and z enter with flipped sign while w and y do not. atan2 keeps the full range
            // from -PI to PI and handles t1 = 0.
            double roll = Math.atan2(t0, t1);
            // Pitch, returned as the y component
            double t2 = +2.0 * (w * (-x) - y * (-z));
            double pitch;
            // Rounding can push t2 slightly past 1 or -1, where Math.asin returns NaN. Clamping
            // gives PI/2 or -PI/2 instead.
            if (Math.abs(t2) >= 1) pitch = Math.copySign(Math.PI / 2, t2);
            else pitch = Math.asin(t2);
            // Yaw, returned as the x component
            double t3 = +2.0 * (w * y + (-z) * (-x));
            double t4 = +1.0 - 2.0 * (-x * (-x) + y * y);
            double yaw = Math.atan2(t3, t4);
            // The components are returned as (yaw, pitch, roll) in x, y, z, the reverse of the
            // order computed above.
            return new Vec3(yaw, pitch, roll);
        }

        /**
         * Takes the given relative pose and respects the orientation of the receiving quaternion pose.
         *
         * @param relativePose The pose that you would like to respect the orientation of the receiving quaternion pose.
         * @return The vector from origin to the given relative pose considering the orientation of the receiving quaternion pose.
         */
        public Vec3 rotate(Vec3 relativePose) {
            // normalize changes this quaternion in place, so calling rotate alters the receiver.
            // Unit length is required because the conjugate used below is the inverse only for a
            // unit quaternion. A zero quaternion stays zero and yields a zero vector.
            this.normalize();

            // This computes q * v * conj(q), with v as the pure quaternion (0, x, y, z), and drops
            // the w of the product. Example: a 90 degree turn about z, (0.7071, 0, 0, 0.7071),
            // maps (1, 0, 0) to (0, 1, 0).
            Quaternion rotatedPose = this.multiplyRightHanded(new Quaternion(0, relativePose.x, relativePose.y, relativePose.z).multiplyRightHanded(this.conjugate()));
            return new Vec3(rotatedPose.x, rotatedPose.y, rotatedPose.z);
        }

        /**
         * @return The yaw quaternion. w is the angle, x is rotation about x-axis, y is rotation about y-axis, and z is rotation about z-axis.
         * This is a quaternion containing only the yaw component of the original quaternion.
         */
        public Quaternion getYawQuaternion() {
            Quaternion q = new Quaternion(w * w - z * z - x * x + y * y, 0, -(2 * x * y - 2 * w * z), 0);
            // Adding 1 to w and then normalizing halves an angle. When q.w and q.y are the cosine
            // and sine of t, (1 + cos t, sin t) normalized is (cos t/2, sin t/2). Example: cos t =
            // 0 and sin t = 1 give (1, 1), which normalizes to about (0.7071, 0.7071), a 90 degree
            // turn. If q.w is -1 and q.y is 0, the sum is all zeros and normalize leaves it as a
            // zero quaternion.
            q = new Quaternion(1 + q.w, q.x, q.y, q.z);
            q.normalize();
            return q;
        }

        /**
         * @return The roll quaternion. w is the angle, x is rotation about x-axis, y is rotation about y-axis, and z is rotation about z-axis.
         * This is a quaternion containing only the roll component of the original quaternion.
         */
        public Quaternion getRollQuaternion() {
            Quaternion q = new Quaternion(w * w + z * z - x * x - y * y, 0, 0, -(2 * z * x - 2 * w * y));
            q = new Quaternion(1 + q.w, q.x, q.y, q.z);
            q.normalize();
            return q;
        }

        /**
         * @return The pitch quaternion. w is the angle, x is rotation about x-axis, y is rotation about y-axis, and z is rotation about z-axis.
         * This is a quaternion containing only the pitch component of the original quaternion.
         */
        public Quaternion getPitchQuaternion() {
            final double magnitude = w * x + z * y;
            // The first two entries, sqrt(1 - 4 * magnitude^2) and 2 * magnitude, have squares
            // that sum to 1, as the halving below needs. This requires |2 * magnitude| <= 1. A
            // larger value makes Math.sqrt return NaN, and that NaN reaches every component
            // through normalize.
            Quaternion q = new Quaternion(Math.sqrt(1 - magnitude * 4 * magnitude), w * 2 * x + z * 2 * y, 0, 0);
            q = new Quaternion(1 + q.w, q.x, q.y, q.z);
            q.normalize();
            return q;
        }

        /**
         * @return The yaw quaternion. w is the angle, x is rotation about x-axis, y is rotation about y-axis, and z is rotation about z-axis.
         * This is a quaternion containing only the yaw component of the original quaternion.
         */
        public Quaternion getExtrinsicYawQuaternion() {
            Quaternion q = new Quaternion(z * z + w * w - y * y - x * x, 0, 2 * z * x + 2 * w * y, 0);
            q = new Quaternion(1 + q.w, q.x, q.y, q.z);
            q.normalize();
            return q;
        }

        /**
         * @return The roll quaternion. w is the angle, x is rotation about x-axis, y is rotation about y-axis, and z is rotation about z-axis.
         * This is a quaternion containing only the roll component of the original quaternion.
         */
        public Quaternion getExtrinsicRollQuaternion() {
            Quaternion q = new Quaternion(y * y - x * x - z * z + w * w, 0, 0, 2 * x * y + 2 * w * z);
            q = new Quaternion(1 + q.w, q.x, q.y, q.z);
            q.normalize();
            return q;
        }

        /**
         * @return The pitch quaternion. w is the angle, x is rotation about x-axis, y is rotation about y-axis, and z is rotation about z-axis.
         * This is a quaternion containing only the pitch component of the original quaternion.
         */
        public Quaternion getExtrinsicPitchQuaternion() {
            final double magnitude = z * y - w * x;
            // As in getPitchQuaternion, the two entries have squares summing to 1 only while |2 *
            // magnitude| <= 1. Beyond that, Math.sqrt returns NaN.
            Quaternion q = new Quaternion(Math.sqrt(1 - magnitude * 4 * magnitude), 2 * z * y - 2 * w * x, 0, 0);
            q = new Quaternion(1 + q.w, q.x, q.y, q.z);
            q.normalize();
            return q;
        }

        /**
         * @return Returns the norm of the receiving quaternion.
         */
        public double norm() {
            // Example: (1, 1, 1, 1) has norm 2, and a unit quaternion has norm 1.
            return Math.sqrt(w * w + x * x + y * y + z * z);
        }

        /**
         * Normalizes the receiving quaternion into a quaternion with norm equal 1.
         */
        public void normalize() {
            double n = this.norm();
            // A zero quaternion is left unchanged, since dividing by a zero norm would turn every
            // component into NaN.
            if (n != 0) {
                w /= n;
                x /= n;
                y /= n;
                z /= n;
            }
        }

        /**
         * Takes the given x y z euler angles in radians and converts them into a quaternion representation.
         * This conversion uses extrinsic x y z (z-y-x) euler angles.
         *
         * @param x The angle about the x axis.
         * @param y The angle about the y axis.
         * @param z The angle about the z axis.
         * @return The euler angle to quaternion conversion.
         */
        static Quaternion fromEulerZYX(double x, double y, double z) {
            double phi = x / 2.0;
            double the = y / 2.0;
            double psi = z / 2.0;
            // Each factor is a half-angle rotation. The x angle turns about +y, the y angle about
            // -x and the z angle about -z, so the axes do not match the argument names.
            Quaternion t1 = new Quaternion(Math.cos(phi), 0, Math.sin(phi), 0);
            Quaternion t2 = new Quaternion(Math.cos(the), -Math.sin(the), 0, 0);
            Quaternion t3 = new Quaternion(Math.cos(psi), 0, 0, -Math.sin(psi));
            // The product is t1 * (t2 * t3). Applied to a vector, t3 (the z angle) acts first and
            // t1 (the x angle) last. Example: all angles zero give (1, 0, 0, 0).
            return t1.multiplyRightHanded(t2.multiplyRightHanded(t3));
        }

        /**
         * @return The conjugate of the receiving quaternion.
         */
        public Quaternion conjugate() {
            // The conjugate equals the inverse only when the norm is 1.
            return new Quaternion(w, -x, -y, -z);
        }

        /**
         * Returns the value at the given offset into the matrix treated as four four element columns.
         */
        private static float getFieldFromMatrix(float[] rotationMatrix, int column, int row) {
            // The index is column + row * 4, so column 2, row 1 reads element 6. Callers only read
            // the upper-left 3x3 block, at indices up to 10. The array therefore needs at least 11
            // elements, and the fourth row and column are never read.
            return rotationMatrix[column + (row * 4)];
        }

        /**
         * Converts a rotation matrix to a normalized quaternion.
         * <pre>
         * m00  m01  m02  m03
         * m10  m11  m12  m13
         * m20  m21  m22  m23
         *  0    0    0    1
         * </pre>
         *
         * @param rotationMatrix the float array containing a 16 value rendering matrix
         */
        public static Quaternion getQuaternionFromMatrix(float[] rotationMatrix) {
            float w;
            float x;
            float y;
            float z;
            // This is the sum of the three diagonal entries, the trace of the 3x3 part. For a pure
            // rotation it lies between -1 and 3.
            float positiveTraceSquare =
                    getFieldFromMatrix(rotationMatrix, 0, 0)
                            + getFieldFromMatrix(rotationMatrix, 1, 1)
                            + getFieldFromMatrix(rotationMatrix, 2, 2);
            // With a positive trace, 1 + trace exceeds 1, so scale is at least 2 and the divisions
            // below stay well away from zero. Example: identity gives trace 3 and scale = 2 *
            // sqrt(4) = 4, so w = 0.25 * 4 = 1 and x, y, z are 0.
            if (positiveTraceSquare > 0) {
                float scale = (float) (2 * Math.sqrt(positiveTraceSquare + 1.0));
                w = (float) (0.25 * scale);
                x = (getFieldFromMatrix(rotationMatrix, 2, 1) - getFieldFromMatrix(rotationMatrix, 1, 2)) / scale;
                y = (getFieldFromMatrix(rotationMatrix, 0, 2) - getFieldFromMatrix(rotationMatrix, 2, 0)) / scale;
                z = (getFieldFromMatrix(rotationMatrix, 1, 0) - getFieldFromMatrix(rotationMatrix, 0, 1)) / scale;
            } else {
                // Otherwise the branch for the largest diagonal entry is taken. This keeps the
                // square root argument as large as possible, so no division uses a scale near
                // zero. That entry's component becomes 0.25 * scale and the other three are
                // derived from it.
                if (getFieldFromMatrix(rotationMatrix, 0, 0) > getFieldFromMatrix(rotationMatrix, 1, 1)
                        && getFieldFromMatrix(rotationMatrix, 0, 0) > getFieldFromMatrix(rotationMatrix, 2, 2)) {
                    float scale =
                            (float)
                                    (2 * Math.sqrt(getFieldFromMatrix(rotationMatrix, 0, 0) + 1.0 - getFieldFromMatrix(rotationMatrix, 1, 1) - getFieldFromMatrix(rotationMatrix, 2, 2)));
                    w = (getFieldFromMatrix(rotationMatrix, 2, 1) - getFieldFromMatrix(rotationMatrix, 1, 2)) / scale;
                    x = (float) (0.25 * scale);
                    y = (getFieldFromMatrix(rotationMatrix, 0, 1) + getFieldFromMatrix(rotationMatrix, 1, 0)) / scale;
                    z = (getFieldFromMatrix(rotationMatrix, 0, 2) + getFieldFromMatrix(rotationMatrix, 2, 0)) / scale;
                } else if (getFieldFromMatrix(rotationMatrix, 1, 1) > getFieldFromMatrix(rotationMatrix, 2, 2)) {
                    float scale =
                            (float)
                                    (2 * Math.sqrt(getFieldFromMatrix(rotationMatrix, 1, 1) + 1.0 - getFieldFromMatrix(rotationMatrix, 0, 0) - getFieldFromMatrix(rotationMatrix, 2, 2)));
                    w = (getFieldFromMatrix(rotationMatrix, 0, 2) - getFieldFromMatrix(rotationMatrix, 2, 0)) / scale;
                    x = (getFieldFromMatrix(rotationMatrix, 0, 1) + getFieldFromMatrix(rotationMatrix, 1, 0)) / scale;
                    y = (float) (0.25 * scale);
                    z = (getFieldFromMatrix(rotationMatrix, 1, 2) + getFieldFromMatrix(rotationMatrix, 2, 1)) / scale;
                } else {
                    float scale =
                            (float)
                                    (2 * Math.sqrt(getFieldFromMatrix(rotationMatrix, 2, 2) + 1.0 - getFieldFromMatrix(rotationMatrix, 0, 0) - getFieldFromMatrix(rotationMatrix, 1, 1)));
                    w = (getFieldFromMatrix(rotationMatrix, 1, 0) - getFieldFromMatrix(rotationMatrix, 0, 1)) / scale;
                    x = (getFieldFromMatrix(rotationMatrix, 0, 2) + getFieldFromMatrix(rotationMatrix, 2, 0)) / scale;
                    y = (getFieldFromMatrix(rotationMatrix, 1, 2) + getFieldFromMatrix(rotationMatrix, 2, 1)) / scale;
                    z = (float) (0.25 * scale);
                }
            }
            // Returning (-w, x, y, z) gives the negated conjugate of the quaternion found above,
            // so the result describes the inverse of that rotation. For an identity matrix the
            // trace branch yields w = 1 and x = y = z = 0, and this returns (-1, 0, 0, 0), which
            // still means no rotation.
            return new Quaternion(-w, x, y, z);
        }

        public Core.Quaternion.Builder getAsCoreQuaternion() {
            Core.Quaternion.Builder b = Core.Quaternion.newBuilder();
            b.setW(this.w);
            b.setX(this.x);
            b.setY(this.y);
            b.setZ(this.z);
            return b;
        }

        @Override
        public String toString() {
            // Default locale and six decimals here too, and w is printed first.
            return String.format("(w: %f, x: %f, y: %f, z: %f)", w, x, y, z);
        }
    }
}
