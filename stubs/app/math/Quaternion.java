// Stand-in for Sceneform's math.Quaternion (R8 name Quaternion): fields a, b, c, d are x, y, z, w; set from four
// values it is normalised; b(Vector3) is eulerAngles (degrees, applied Z, then X, then Y as Sceneform does).
package app.math;

public final class Quaternion {
    public float a;
    public float b;
    public float c;
    public float d = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(Quaternion q) {
        this(q.a, q.b, q.c, q.d);
    }

    /** axisAngle: a rotation of degrees about axis. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        float length = axis.length();
        float half = (float) Math.toRadians(degrees) / 2f;
        float s = (float) Math.sin(half) / length;
        return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
    }

    /** eulerAngles */
    public static Quaternion b(Vector3 degrees) {
        Quaternion qx = axisAngle(new Vector3(1f, 0f, 0f), degrees.x);
        Quaternion qy = axisAngle(new Vector3(0f, 1f, 0f), degrees.y);
        Quaternion qz = axisAngle(new Vector3(0f, 0f, 1f), degrees.z);
        return multiply(multiply(qy, qx), qz);
    }

    public void set(float x, float y, float z, float w) {
        a = x;
        b = y;
        c = z;
        d = w;
        normalize();
    }

    public void normalize() {
        float length = (float) Math.sqrt(a * a + b * b + c * c + d * d);
        if (length == 0f) {
            a = b = c = 0f;
            d = 1f;
        } else if (length != 1f) {
            a /= length;
            b /= length;
            c /= length;
            d /= length;
        }
    }

    public static Quaternion multiply(Quaternion l, Quaternion r) {
        Quaternion q = new Quaternion();
        q.a = l.d * r.a + l.a * r.d + l.b * r.c - l.c * r.b;
        q.b = l.d * r.b - l.a * r.c + l.b * r.d + l.c * r.a;
        q.c = l.d * r.c + l.a * r.b - l.b * r.a + l.c * r.d;
        q.d = l.d * r.d - l.a * r.a - l.b * r.b - l.c * r.c;
        return q;
    }

    public Quaternion inverted() {
        Quaternion q = new Quaternion();
        q.a = -a;
        q.b = -b;
        q.c = -c;
        q.d = d;
        return q;
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = new Quaternion();
        p.a = v.x;
        p.b = v.y;
        p.c = v.z;
        p.d = 0f;
        Quaternion r = multiply(multiply(q, p), q.inverted());
        return new Vector3(r.a, r.b, r.c);
    }

    /** The shortest-path spherical interpolation from start to end. */
    public static Quaternion slerp(Quaternion start, Quaternion end, float t) {
        float ex = end.a, ey = end.b, ez = end.c, ew = end.d;
        float dot = start.a * ex + start.b * ey + start.c * ez + start.d * ew;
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
        return new Quaternion(s0 * start.a + s1 * ex, s0 * start.b + s1 * ey, s0 * start.c + s1 * ez, s0 * start.d + s1 * ew);
    }

    @Override
    public String toString() {
        return "[x=" + a + ", y=" + b + ", z=" + c + ", w=" + d + "]";
    }
}
