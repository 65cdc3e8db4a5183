/*
 * Renders family rows in a RecyclerView list of IHomeFuncItem. It claims the positions that hold a
 * FamilyFuncItem, inflates the family row layout and binds the checked state, audit status and
 * title. Each row view carries its item as a tag and shares one click listener, so the listener
 * can read the clicked family back from the view. Sizes are converted from dp to pixels once in
 * the constructor and passed to every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.family.api.bean.AuditStatus;
import com.tuya.smart.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

public class FamilyItemDelegate extends ItemDelegateBase {

    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener itemClickListener;

    /**
     * Pixel sizes for 296, 12 and 56 dp, computed once for the display density of this context.
     */
    private final int itemWidth;
    private final int margin;
    private final int itemHeight;

    public FamilyItemDelegate(Context context, View.OnClickListener itemClickListener) {
        super();
        inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
        this.context = context;
        itemWidth = DisplayUtils.dip2px(context, 296);
        margin = DisplayUtils.dip2px(context, 12);
        itemHeight= DisplayUtils.dip2px(context, 56);
    }

    @Override
    protected boolean isForViewType(Object item, int position) {
        // The adapter passes the whole item list, and the cast assumes it is a list of
        // IHomeFuncItem.
        return isFamilyItem((List<IHomeFuncItem>) item, position);
    }

    @Override
    protected void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindFamilyItem((List<IHomeFuncItem>) item, position, holder, payloads);
    }

    protected boolean isFamilyItem(List<IHomeFuncItem> items, int position) {
        // A position is claimed only when its item is a FamilyFuncItem; any other item is not
        // handled here.
        return items.get(position) instanceof FamilyFuncItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepage_recycle_item_family, parent, false);
        // The listener is attached once for each created holder, so it is not set again on every
        // rebind.
        return new FamilyViewHolder(view, itemClickListener);
    }

    protected void bindFamilyItem(List<IHomeFuncItem> items, int position, RecyclerView.ViewHolder holder, List payloads) {
        FamilyViewHolder viewHolder = (FamilyViewHolder) holder;
        // This cast relies on isFamilyItem having matched the same position.
        FamilyFuncItem funcItem = (FamilyFuncItem) items.get(position);
        viewHolder.bind(funcItem, context, itemWidth, margin, itemHeight);
    }

    static class FamilyViewHolder extends RecyclerView.ViewHolder {
        ImageView checkedIcon;
        TextView statusView;
        TextView titleView;

        public FamilyViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
            titleView = itemView.findViewById(R.id.tv_title);
            statusView = itemView.findViewById(R.id.tv_status);
            itemView.setOnClickListener(clickListener);
        }

        public void bind(FamilyFuncItem home, Context context, int itemWidth, int margin, int itemHeight) {
            // The shared click listener finds the clicked family through this tag.
            itemView.setTag(home);
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a row is checked.
            checkedIcon.setVisibility(home.isChecked() ? View.VISIBLE : View.INVISIBLE);
            // Every status gets this deny background; the switch below changes only the label's
            // visibility and the title width.
            int statusDrawableId = R.drawable.community_familylist_auditstatus_deny;
            AuditStatus auditStatus = AuditStatus.convert(home.getAuditStatus());
            // A passed family hides its status label and lets the title take up to the dp_275
            // dimension. Waiting and denied families show the label and cap the title at dp_245 to
            // leave room for it. Any other status keeps the visibility and width left on the
            // recycled view.
            switch (auditStatus) {
                case PASS:
                    ViewVisibilityUtils.hide(statusView);
                    titleView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_275));

                    break;
                case WAITING:
                    ViewVisibilityUtils.show(statusView);
                    titleView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_245));

                    break;
                case DENY:
                    ViewVisibilityUtils.show(statusView);
                    titleView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_245));

                    break;
                default:
                    break;
            }
            statusView.setBackgroundResource(statusDrawableId);
            // The label text comes from the audit status even when the label is hidden.
            statusView.setText(auditStatus.statusDesc());

            titleView.setText(home.getTitle());
        }
    }
}
