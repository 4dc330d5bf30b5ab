/*
 * Sums floats and counts them; both halve at Integer.MAX_VALUE, roughly keeping total/count.
 */
package unnamed;

public class RunningAverage {
    public float total;
    public int count;


    public void add(float val) {
        total += val;
        count++;
        if (count == Integer.MAX_VALUE) {
            total /= 2;
            count /= 2;
        }
    }

}
