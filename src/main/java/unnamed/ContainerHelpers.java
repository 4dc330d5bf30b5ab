/*
 * Helpers for sorted-array containers: binary searches that return a match's index or the
 * complement of its insertion point, and array sizing that rounds a need up to 2^exp - 12.
 */
package unnamed;

public class ContainerHelpers {
	 public static final int[] EMPTY_INTS = new int[0];

	    public static final long[] EMPTY_LONGS = new long[0];

	    public static final Object[] EMPTY_OBJECTS = new Object[0];

	    public static int binarySearchInt(int[] array, int size, int value) {
	        int lo = 0;
	        int hi = size - 1;
	        while (lo <= hi) {
	            // The unsigned shift keeps the midpoint right even if lo + hi overflows int.
	            final int mid = (lo + hi) >>> 1;
	            final int midVal = array[mid];
	            if (midVal < value) {
	                lo = mid + 1;
	            } else if (midVal > value) {
	                hi = mid - 1;
	            } else {
	                return mid;
	            }
	        }
	        // The result is negative and encodes the insertion point: searching 5 in {1, 3, 7}
	        // ends with lo = 2 and returns -3.
	        return ~lo;
	    }

	    public static int binarySearchLong(long[] array, int size, long value) {
	        int lo = 0;
	        int hi = size - 1;
	        while (lo <= hi) {
	            final int mid = (lo + hi) >>> 1;
	            final long midVal = array[mid];
	            if (midVal < value) {
	                lo = mid + 1;
	            } else if (midVal > value) {
	                hi = mid - 1;
	            } else {
	                return mid;
	            }
	        }
	        return ~lo;
	    }

	    public static boolean equalObjects(Object a, Object b) {
	        return (a == b) || (a != null && a.equals(b));
	    }

	    public static int idealIntArraySize(int need) {
	        // Sizing works in bytes: 2 ints are 8 bytes, which rounds up to 20, giving 5 ints.
	        return computeCapacity(need * 4) / 4;
	    }

	    public static int idealLongArraySize(int need) {
	        return computeCapacity(need * 8) / 8;
	    }

	    public static int computeCapacity(int need) {
	        // Smallest size of the form 2^exp - 12 (exp from 4 to 31) that holds need
	        int exp = 4;
	        int cap;
	        while ((cap = (1 << exp) - 12) < need) {
	            exp++;
	            // Past exp 31 no larger size fits in an int, so need comes back unchanged.
	            if (exp == 32) {
	                return need;
	            }
	        }
	        return cap;
	    }
}
