package unnamed;

/**
 * What a non-text block of the rich topic editor carries: its content (an EditorBlockVm), the
 * size it is shown at (px) and whether it was put back from a draft rather than newly inserted.
 */
public class EditorPopupParams<T extends EditorBlockVm> {
    private final T blockVm;
    private final int width;
    private final int maxHeight;
    private boolean reinserted;

    public EditorPopupParams(T blockVm, int width, int maxHeight) {
        this.blockVm = blockVm;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    public T getBlockVm() {
        return blockVm;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public boolean isReinserted() {
        return reinserted;
    }

    public void setReinserted(boolean reinserted) {
        this.reinserted = reinserted;
    }
}
