/*
 * Keeps one shared instance, created lazily by double-checked locking on the volatile field; once
 * it exists, the source passed to later calls is ignored.
 */
package unnamed;

/**
 * Model of the web screen.
 */
public class ShareRepository extends BaseModel {

    public static volatile ShareRepository instance;

    public final InstanceSource source;

    public ShareRepository(InstanceSource source) {
        this.source = source;
    }

    public static ShareRepository getInstance(InstanceSource source) {
        if (instance == null) {
            synchronized (ShareRepository.class) {
                if (instance == null) {
                    instance = new ShareRepository(source);
                }
            }
        }
        return instance;
    }
}
