/*
 * Immutable serializable pair with componentN accessors, value equality and a hash built from both
 * elements; null elements are allowed in every method.
 */
package unnamed;

import java.io.Serializable;

public final class PairValue<A, B> implements Serializable {
    public final A first;
    public final B second;

    public PairValue(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    /**
     * Renders as (first, second), e.g. (1, a).
     */
    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    /**
     * Equal when it is the same instance, or another PairValue whose elements each match through
     * Equality.areEqual; the type arguments play no part.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PairValue) {
                PairValue otherPair = (PairValue)other;
                if (Equality.areEqual(this.first, otherPair.first) && Equality.areEqual(this.second, otherPair.second)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hash is 31 times the first element's hash plus the second's, with null counting as 0; e.g.
     * hashes 2 and 5 give 67.
     */
    public int hashCode() {
        Object value = this.first;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.second;
        return result + (value != null ? value.hashCode() : 0);
    }
}
