package unnamed;

/**
 * 表征二元调用接口。
 */
public interface BinaryInvoker {
    /**
     * 实现调用逻辑。
     * @param x 左操作数
     * @param y 右操作数
     * @return 任何结果
     */
    Object invoke(Object x, Object y);
}
