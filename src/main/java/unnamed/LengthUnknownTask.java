/*
 * Queue task where each run invokes the value provider once and returns -1 as the result of
 * runOnce.
 */
package unnamed;

public final class LengthUnknownTask extends QueueTask {

    public final ValueProvider callback;

    public LengthUnknownTask(ValueProvider valueProvider, String s, boolean flag, String s1, boolean flag1) {
        super(s1, flag1);
        callback = valueProvider;
    }

    @Override
    public long runOnce() {
        callback.get();
        return -1L;
    }
}
