package unnamed;

/**
 * Callback for state changes. The meaning of newState is defined by the caller.
 */
public interface StateChangeListener {
    /**
     * 状态改变时回调
     *
     * @param newState The new state.
     */
    void onStateChanged(final int newState);

}
