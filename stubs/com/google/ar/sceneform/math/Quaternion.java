// Stand-in for Sceneform's math.Quaternion: set from four values it is normalised; eulerAngles takes degrees and
// applies Z, then X, then Y as Sceneform does.
package com.google.ar.sceneform.math;

public final class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(Quaternion q) {
        this(q.x, q.y, q.z, q.w);
    }

    /** axisAngle: a rotation of degrees about axis. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        float length = axis.length();
        float half = (float) Math.toRadians(degrees) / 2f;
        float s = (float) Math.sin(half) / length;
        return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
    }

    /** Degrees about each axis, applied Z, then X, then Y. */
    public static Quaternion eulerAngles(Vector3 degrees) {
        Quaternion qx = axisAngle(new Vector3(1f, 0f, 0f), degrees.x);
        Quaternion qy = axisAngle(new Vector3(0f, 1f, 0f), degrees.y);
        Quaternion qz = axisAngle(new Vector3(0f, 0f, 1f), degrees.z);
        return multiply(multiply(qy, qx), qz);
    }

    public void set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        normalize();
    }

    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (length == 0f) {
            x = y = z = 0f;
            w = 1f;
        } else if (length != 1f) {
            x /= length;
            y /= length;
            z /= length;
            w /= length;
        }
    }

    public static Quaternion multiply(Quaternion l, Quaternion r) {
        Quaternion q = new Quaternion();
        q.x = l.w * r.x + l.x * r.w + l.y * r.z - l.z * r.y;
        q.y = l.w * r.y - l.x * r.z + l.y * r.w + l.z * r.x;
        q.z = l.w * r.z + l.x * r.y - l.y * r.x + l.z * r.w;
        q.w = l.w * r.w - l.x * r.x - l.y * r.y - l.z * r.z;
        return q;
    }

    public Quaternion inverted() {
        Quaternion q = new Quaternion();
        q.x = -x;
        q.y = -y;
        q.z = -z;
        q.w = w;
        return q;
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = new Quaternion();
        p.x = v.x;
        p.y = v.y;
        p.z = v.z;
        p.w = 0f;
        Quaternion r = multiply(multiply(q, p), q.inverted());
        return new Vector3(r.x, r.y, r.z);
    }

    /** The shortest-path spherical interpolation from start to end. */
    public static Quaternion slerp(Quaternion start, Quaternion end, float t) {
        float ex = end.x, ey = end.y, ez = end.z, ew = end.w;
        float dot = start.x * ex + start.y * ey + start.z * ez + start.w * ew;
        if (dot < 0f) {
            dot = -dot;
            ex = -ex;
            ey = -ey;
            ez = -ez;
            ew = -ew;
        }
        float s0;
        float s1;
        if (dot > 0.9995f) {
            s0 = 1f - t;
            s1 = t;
        } else {
            float theta = (float) Math.acos(dot);
            float sin = (float) Math.sin(theta);
            s0 = (float) Math.sin((1f - t) * theta) / sin;
            s1 = (float) Math.sin(t * theta) / sin;
        }
        return new Quaternion(s0 * start.x + s1 * ex, s0 * start.y + s1 * ey, s0 * start.z + s1 * ez, s0 * start.w + s1 * ew);
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
