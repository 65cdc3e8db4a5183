/*
 * Shows a SimpleItemBean's name in the row's tv_group_title text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.family.bean.SimpleItemBean;

/** A group title row (a city). */
public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
    public GroupHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The title view is looked up on every bind rather than held in a field.
     */
    public void bind(SimpleItemBean item) {
        ((TextView) itemView.findViewById(R.id.tv_group_title)).setText(item.getName());
    }
}
