package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ItemVisitor {

    /**
     * Called once for each node reached, with its depth and the keys gathered so far for that
     * path.
     */
    void visitNode(mp keyPath,
                   int depth,
                   List<mp> accumulatedKeysForKeyPath,
                   mp currentPartialKeyPath);


    <T> void visitValue(T value,
                        @Nullable
                        ValueCallback2<T> leafCallback);
}
