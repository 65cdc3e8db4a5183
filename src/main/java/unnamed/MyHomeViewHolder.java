/*
 * Fills a house row from a HomeBean at bind time, looking up each text view by id on every call.
 * The audit status value is turned into its description through AuditStatus.convert.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.family.api.bean.AuditStatus;
import com.tuya.smart.home.sdk.bean.HomeBean;

/** A house of the user: its community, its name and its audit status. */
public class MyHomeViewHolder extends RecyclerView.ViewHolder {
    public MyHomeViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(HomeBean home) {
        ((TextView) itemView.findViewById(R.id.tv_community_name)).setText(home.getCommunityName());
        ((TextView) itemView.findViewById(R.id.tv_house_name)).setText(home.getName());
        ((TextView) itemView.findViewById(R.id.tv_status)).setText(AuditStatus.convert(home.getAuditStatus()).statusDesc());
    }

    /**
     * The listener goes on the whole row, so a tap anywhere on it fires the listener. A later call
     * replaces the earlier listener.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
