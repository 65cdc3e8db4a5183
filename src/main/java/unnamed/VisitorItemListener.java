/*
 * Receives taps on clickable visitor rows, with the ItemBean the row was bound to.
 */
package unnamed;

import com.tuya.community.visitor.bean.ItemBean;

public interface VisitorItemListener {
    void onItemClick(ItemBean item);
}
