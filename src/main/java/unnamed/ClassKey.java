package unnamed;

import com.bumptech.glide.util.MultiClassKey;

/**
 * A map key made of up to three classes: Glide's {@link MultiClassKey}.
 */
public class ClassKey extends MultiClassKey {

    public ClassKey() {
    }

    public ClassKey(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }
}
