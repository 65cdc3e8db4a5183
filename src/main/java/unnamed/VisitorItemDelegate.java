/*
 * The base row delegate of the visitor page. The adapter asks each delegate, through
 * isForViewType, whether the item at a position has its type. The matching delegate inflates
 * visitor_item_row and binds the item's title. Subclasses fix the type number and clickability in
 * their constructors, and may restyle the title by overriding style. For clickable rows, taps go
 * to the shared VisitorItemListener with the bound item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

/**
 * A row of the visitor page for the ItemBeans of one type: the title, with taps going to the
 * listener when the row is clickable.
 */
public abstract class VisitorItemDelegate extends AdapterDelegate<List<ItemBean>> {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final VisitorItemListener listener;
    /**
     * The ItemBean type number this delegate claims; the subclasses use 1, 2, 3 and 4.
     */
    private final int type;
    private final boolean clickable;

    protected VisitorItemDelegate(Context context, LayoutInflater inflater, VisitorItemListener listener, int type, boolean clickable) {
        this.context = context;
        this.inflater = inflater;
        this.listener = listener;
        this.type = type;
        this.clickable = clickable;
    }

    @Override
    protected boolean isForViewType(List<ItemBean> items, int position) {
        // A position is handled here only when its item's type equals this delegate's type. Two
        // delegates with the same type would both claim it.
        return items.get(position).getType() == type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made just to hold
        // the inflated row.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.visitor_item_row, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(List<ItemBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final ItemBean item = items.get(position);
        TextView title = holder.itemView.findViewById(R.id.visitor_item_title);
        title.setText(item.getTitle());
        // style runs on every bind, after the text is set. An override therefore styles recycled
        // rows again rather than only new ones.
        style(title);
        // A new click listener is set on each bind. It holds the item of the current bind, so a
        // recycled row reports the item it now shows.
        if (clickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    /**
     * Default: no restyling. The header and note rows override this.
     */
    protected void style(TextView title) {
    }
}
