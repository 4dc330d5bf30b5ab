/*
 * Holds one text keyframe's settings as mutable public fields; set() overwrites all eleven at
 * once, which lets a single instance be refilled with a new value.
 */
package unnamed;

/**
 * A text keyframe's value: the text and how it is set.
 */
public class TextDocument {
    public String text;
    public String fontName;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    public int color;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;

    public void set(String text, String fontName, float size, int justification, int tracking,
                    float lineHeight, float baselineShift, int color, int strokeColor,
                    float strokeWidth, boolean strokeOverFill) {
        // Every field is assigned here, so no setting of the previous value survives a call.
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
    }
}
