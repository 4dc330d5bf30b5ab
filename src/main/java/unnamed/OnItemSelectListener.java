/*
 * Callback receiving a picker title and information about the selected item.
 */
package unnamed;

public interface OnItemSelectListener {
    void onSelect(String pickerTitle, ItemSelectInfo itemSelectInfo);
}
