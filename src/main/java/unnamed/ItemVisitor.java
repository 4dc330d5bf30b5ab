/*
 * Visitor contract for key-path walks. visitNode takes a KeyPath, its depth, the keys accumulated
 * so far and the current partial path. visitValue takes a value and an optional
 * LottieValueCallback of that type.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ItemVisitor {

    void visitNode(KeyPath keyPath,
                   int depth,
                   List<KeyPath> accumulatedKeysForKeyPath,
                   KeyPath currentPartialKeyPath);


    <T> void visitValue(T value,
                        @Nullable
                        LottieValueCallback<T> leafCallback);
}
