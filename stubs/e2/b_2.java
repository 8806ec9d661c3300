// Stand-in for Sceneform's math.Quaternion (R8 name e2.b_2): fields a, b, c, d are x, y, z, w; set from four
// values it is normalised; b(Vector3) is eulerAngles (degrees, applied Z, then X, then Y as Sceneform does).
package e2;

public final class b_2 {
    public float a;
    public float b;
    public float c;
    public float d = 1f;

    public b_2() {
    }

    public b_2(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public b_2(b_2 q) {
        this(q.a, q.b, q.c, q.d);
    }

    /** axisAngle: a rotation of degrees about axis. */
    public static b_2 axisAngle(d_2 axis, float degrees) {
        float length = axis.length();
        float half = (float) Math.toRadians(degrees) / 2f;
        float s = (float) Math.sin(half) / length;
        return new b_2(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
    }

    /** eulerAngles */
    public static b_2 b(d_2 degrees) {
        b_2 qx = axisAngle(new d_2(1f, 0f, 0f), degrees.x);
        b_2 qy = axisAngle(new d_2(0f, 1f, 0f), degrees.y);
        b_2 qz = axisAngle(new d_2(0f, 0f, 1f), degrees.z);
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

    public static b_2 multiply(b_2 l, b_2 r) {
        b_2 q = new b_2();
        q.a = l.d * r.a + l.a * r.d + l.b * r.c - l.c * r.b;
        q.b = l.d * r.b - l.a * r.c + l.b * r.d + l.c * r.a;
        q.c = l.d * r.c + l.a * r.b - l.b * r.a + l.c * r.d;
        q.d = l.d * r.d - l.a * r.a - l.b * r.b - l.c * r.c;
        return q;
    }

    public b_2 inverted() {
        b_2 q = new b_2();
        q.a = -a;
        q.b = -b;
        q.c = -c;
        q.d = d;
        return q;
    }

    public static d_2 rotateVector(b_2 q, d_2 v) {
        b_2 p = new b_2();
        p.a = v.x;
        p.b = v.y;
        p.c = v.z;
        p.d = 0f;
        b_2 r = multiply(multiply(q, p), q.inverted());
        return new d_2(r.a, r.b, r.c);
    }

    /** The shortest-path spherical interpolation from start to end. */
    public static b_2 slerp(b_2 start, b_2 end, float t) {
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
        return new b_2(s0 * start.a + s1 * ex, s0 * start.b + s1 * ey, s0 * start.c + s1 * ez, s0 * start.d + s1 * ew);
    }

    @Override
    public String toString() {
        return "[x=" + a + ", y=" + b + ", z=" + c + ", w=" + d + "]";
    }
}
