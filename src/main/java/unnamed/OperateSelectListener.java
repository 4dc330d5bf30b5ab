package unnamed;

/**
 * Receives the action picked in a {@link CommentOperatePopup}.
 */
public interface OperateSelectListener {
    void onSelect(MineActionType type);
}
