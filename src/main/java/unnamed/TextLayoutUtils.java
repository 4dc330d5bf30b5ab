package unnamed;

/**
 * Estimates text layout without measuring: each character is taken as one text size wide.
 */
public class TextLayoutUtils {
    /**
     * Lines needed for charCount characters of textSizePx each in a box widthPx wide, after
     * reservedPx of that width is kept free; at least 1.
     */
    public static int calculateLineCount(int charCount, int textSizePx, int widthPx, int reservedPx) {
        int usable = Math.max(widthPx - reservedPx, textSizePx);
        int perLine = Math.max(1, usable / Math.max(1, textSizePx));
        return Math.max(1, (charCount + perLine - 1) / perLine);
    }
}
