/*
 * Gives subclasses a ComponentConfigurer whose configure does nothing, so they override only what
 * they need.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

// 一个没有实现任何功能的配置器，用于继承使用。

public abstract class BaseConfigurer implements ComponentConfigurer {

    @Override
    public void configure(@NonNull Context context, @NonNull GlideHelper builder, @NonNull ComponentRegistry config) {

    }
}
