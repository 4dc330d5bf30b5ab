/*
 * Holds a mutable pair of float scale factors; isEqualTo compares both by exact float equality,
 * with no tolerance.
 */
package unnamed;

/**
 * A horizontal and a vertical scale factor; 1 and 1 by default.
 */
public class ScaleXy {
    public float scaleX;
    public float scaleY;

    public ScaleXy(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleXy() {
        this(1f, 1f);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isEqualTo(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    @Override
    public String toString() {
        // Scales 2 and 1.5 print as 2.0x1.5.
        return scaleX + "x" + scaleY;
    }
}
