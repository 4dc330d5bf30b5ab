package unnamed;

/**
 * One-off event LiveData (SingleLiveEvent); b() sends an event with no value.
 */
public class zr3<T> extends SingleLiveEvent<T> {

    public void b() {
        call();
    }
}
