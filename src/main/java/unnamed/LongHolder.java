/*
 * Mutable, serializable holder for one long, printed as the bare number.
 */
package unnamed;

import java.io.Serializable;

/**
 * 可序列化的 long 值容器
 */
public final class LongHolder implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
