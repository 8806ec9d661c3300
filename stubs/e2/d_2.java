// Stand-in for Sceneform's math.Vector3 (R8 name e2.d_2): a 3D vector and the arithmetic the scene graph does with it.
package e2;

public final class d_2 {
    public float x;
    public float y;
    public float z;

    public d_2() {
    }

    public d_2(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public d_2(d_2 v) {
        this(v.x, v.y, v.z);
    }

    public static d_2 add(d_2 a, d_2 b) {
        return new d_2(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    public static d_2 subtract(d_2 a, d_2 b) {
        return new d_2(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    public d_2 scaled(float s) {
        return new d_2(x * s, y * s, z * s);
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
