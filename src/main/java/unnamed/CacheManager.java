/*
 * Declares a cache contract: typed lookup by int key, put, clear, and trimming by level.
 */
package unnamed;

/**
 * 描述:Cache管理接口
 */
public interface CacheManager {
    <T> T getOrDefault(int key, Class<T> defaultValue);

    public <T> T get(int key, Class<T> cls);

    public <T> void put(T value);

    void clear();

    void trimMemory(int level);
}
