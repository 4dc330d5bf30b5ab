package unnamed;

import java.util.Iterator;

/**
 * 表征元素可迭代接口。该接口用于对容器中的元素进行枚举。
 * @param <T> 元素迭代器中的元素类型
 */
public interface ElementIterable<T> {
    /**
     * 表示元素迭代器。
     * @return 一个其类型为 T，且可用于顺序访问容器元素的迭代器
     */
    Iterator<T> iterator();
}
