/*
 * Binds one row of a selectable tree list. The title comes from the item's name, while the arrow
 * is set on its own by the caller, so each bind needs a matching setHasChildList call or a
 * recycled row keeps the last row's arrow.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.family.bean.SimpleItemBean;

/** A community, building, unit or room row; the arrow shows when it has children. */
public class NormalItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final View arrowView;

    public NormalItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        arrowView = itemView.findViewById(R.id.iv_arrow);
    }

    public void bind(SimpleItemBean item) {
        titleView.setText(item.getName());
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setHasChildList(boolean hasChildList) {
        // GONE, not INVISIBLE, so a row without children also gives up the arrow's space.
        arrowView.setVisibility(hasChildList ? View.VISIBLE : View.GONE);
    }
}
