package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * A class to represent a rational number by a numerator and a denominator.
 */
@RequiresApi(21)
public final class LongRational {
    public final long numerator;
    public final long denominator;

    public LongRational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
    /**
     * Fixed denominator 10000, truncated toward zero and not reduced: 0.12345 gives 1234/10000,
     * 0.5 gives 5000/10000.
     */
    public LongRational(double value){
        this((long)(value*10000.0),10000L);
    }
    /**
     * Returns the value of the denominator of the fraction.
     */
    public long getDenominator() {
        return denominator;
    }

    /**
     * Returns the value of the numerator of the fraction.
     */
    public long getNumerator() {
        return numerator;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the stored numerator and denominator as they are, e.g. "5000/10000".
        StringBuilder sb = new StringBuilder();
        sb.append(numerator)
                .append("/")
                .append(denominator);
        return sb.toString();
    }
}
