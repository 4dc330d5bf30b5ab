/*
 * Mutable holder pairing a millisecond time value with an int count; the fields are public, so the
 * getters and setters are optional access paths.
 */
package unnamed;

public class TimedCounter {
    public long timeMillis;
    public int count;

    public TimedCounter(long timeMillis, int count) {
        this.timeMillis = timeMillis;
        this.count = count;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public int getCount() {
        return count;
    }
}
