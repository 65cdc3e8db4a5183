/*
 * Lists a house's members in a RecyclerView between a header row and an invite footer, and
 * forwards invite and member taps to a listener. setData copies the list, finds the entry whose
 * uid matches the logged-in community user, stores the house and refreshes every row. That matched
 * entry decides whether the footer's invite button shows and is passed to the listener on every
 * tap. Positions map to view types 0 header, 1 member and 2 footer, and member rows read members
 * at position minus one.
 */
package com.tuya.community.family.manage.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityUserManager;
import androidx.core.content.ContextCompat;
import unnamed.R;

public class FamilyManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the hosting screen; both callbacks receive the logged-in user's member entry,
     * which is null when no entry matched, together with the current house.
     */
    public interface OnBusinessBehaviorListener {
        void onInviteClick(MemberBean currentMember, HouseBean houseBean);
        void onMemberClick(MemberBean currentMember, HouseBean houseBean, MemberBean memberInfo);
    }

    /**
     * The adapter's own list; setData clears and refills it, so later additions or removals in the
     * caller's list do not reach the adapter.
     */
    private final List<MemberBean> members = new ArrayList<>();
    private HouseBean houseBean;
    /**
     * The logged-in user's own entry in members, or null; the click handlers built in
     * onBindViewHolder read it when tapped, not when bound.
     */
    private MemberBean currentMember;
    private final Context context;

    public FamilyManageAdapter(Context context) {
        this.context = context;
    }

    /**
     * findCurrentMember runs on the new list before notifyDataSetChanged, so the footer bound
     * during the refresh already sees the matching member. data must be non-null, because addAll
     * of null throws.
     */
    public void setData(List<MemberBean> data, HouseBean houseBean) {
        this.members.clear();
        this.members.addAll(data);
        findCurrentMember(members);
        this.houseBean = houseBean;
        notifyDataSetChanged();
    }

    /**
     * Linear scan by uid where the first match returns early, so later duplicates are ignored.
     * With no logged-in user or no match the field is reset to null instead of keeping the entry
     * from an earlier setData.
     */
    private void findCurrentMember(List<MemberBean> members) {
        CommunityUser user = CommunityUserManager.getInstance().getUser();
        if (user != null) {
            for (int i = 0; i < members.size(); i++) {
                MemberBean member = members.get(i);
                if (TextUtils.equals(member.getUid(), user.getUid())) {
                    currentMember = member;
                    return;
                }
            }
        }
        currentMember = null;
    }

    private OnBusinessBehaviorListener listener;

    /**
     * Can be set before or after binding, because the click handlers read this field only when
     * tapped.
     */
    public void setListener(OnBusinessBehaviorListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(View.inflate(context,
                        R.layout.family_community_recycle_item_member_header, null));
            case 2:
                return new InviteFooterViewHolder(View.inflate(context, R.layout.family_community_recycle_item_invite_member_footer, null));
            case 1:
            default:
                return new MemberViewHolder(View.inflate(context,
                        R.layout.family_community_recycle_item_family_member, null));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The header (type 0) has nothing to bind and is left as inflated.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 2:
                InviteFooterViewHolder inviteHolder = (InviteFooterViewHolder) holder;
                // Visibility is recomputed on each bind, so a recycled footer never keeps the
                // previous state.
                inviteHolder.bindInviteFooter(currentMember);
                inviteHolder.setInviteClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (listener != null) {
                            listener.onInviteClick(currentMember, houseBean);
                        }
                    }
                });
                break;
            case 1:
                // Position 0 is the header, so member k sits at position k+1; with three members,
                // position 3 binds members.get(2).
                final MemberBean member = members.get(position - 1);
                MemberViewHolder vh = (MemberViewHolder) holder;
                vh.bindMember(member);
                // A new listener is attached on every bind so a recycled row reports the member it
                // currently shows, not an earlier one.
                vh.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (listener != null) {
                            listener.onMemberClick(currentMember, houseBean, member);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer are always present, so an empty list still yields 2 rows and three
        // members yield 5.
        return members.size() + 2;
    }

    // 0: header, 1: member item, 2: invite footer
    @Override
    public int getItemViewType(int position) {
        // With three members, position 0 is the header, positions 1 to 3 are member rows and
        // position 4 is the footer. With no members, position 1 is the footer because the size
        // check fails.
        if (position == 0) {
            return 0;
        } else if (position > 0 && members.size() > 0 && position <= members.size()) {
            return 1;
        }
        return 2;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class InviteFooterViewHolder extends RecyclerView.ViewHolder {

        private TextView inviteButton;

        public InviteFooterViewHolder(View itemView) {
            super(itemView);
            inviteButton = itemView.findViewById(R.id.tv_invite_member_btn);
        }

        /**
         * Shows the button only for a member whose user type code is "owner_code" and whose audit
         * status is 1; a null member, another type or any other status hides it.
         */
        public void bindInviteFooter(MemberBean currentUser) {
            if (currentUser == null) {
                inviteButton.setVisibility(View.GONE);
                return;
            }
            boolean isOwner = TextUtils.equals(currentUser.getUserTypeCode(), "owner_code");
            boolean approved = currentUser.getAuditStatus() == 1;
            inviteButton.setVisibility(isOwner && approved ? View.VISIBLE : View.GONE);
        }
        public void setInviteClickListener(View.OnClickListener listener) {
            inviteButton.setOnClickListener(listener);
        }
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {

        private View rootContainer;
        private SimpleDraweeView avatarView;
        private TextView nameText;
        private TextView auditStatusText;
        private TextView mobileText;
        private TextView userTypeText;
        private ImageView arrowImage;

        public MemberViewHolder(View itemView) {
            super(itemView);
            rootContainer = itemView.findViewById(R.id.rl_root_container);
            avatarView = itemView.findViewById(R.id.sdv_head_icon);
            nameText = itemView.findViewById(R.id.tv_member_name);
            auditStatusText = itemView.findViewById(R.id.tv_audit_status);
            mobileText = itemView.findViewById(R.id.tv_member_mobile);
            userTypeText = itemView.findViewById(R.id.tv_user_type_name);
            arrowImage = itemView.findViewById(R.id.iv_arrow);
        }

        /**
         * A null or empty avatar URL falls back to the default icon instead of parsing an empty
         * URI.
         */
        public void bindMember(MemberBean member) {
            if (!TextUtils.isEmpty(member.getAvatarUrl())) {
                avatarView.setImageURI(Uri.parse(member.getAvatarUrl()));
            } else {
                avatarView.setImageResource(R.drawable.personal_user_icon_default);
            }
            nameText.setText(member.getName());
            // Badge priority: audit status 0 shows the waiting label and 2 the rejected label.
            // Otherwise an inactive member shows the not-activated label, and only an active
            // member with another status hides the badge. Each visible branch sets background,
            // colour and text, so a recycled row never keeps the previous member's styling.
            if (member.getAuditStatus() == 0) {
                auditStatusText.setVisibility(View.VISIBLE);
                auditStatusText.setBackgroundResource(R.drawable.family_community_shape_stroke_blue_corner_2_bg);
                auditStatusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.family_community_color_blue_1));
                String text = itemView.getContext().getString(R.string.tv_family_wait_audit);
                auditStatusText.setText(text);
            } else if (member.getAuditStatus() == 2) {
                auditStatusText.setVisibility(View.VISIBLE);
                auditStatusText.setBackgroundResource(R.drawable.family_community_shape_stroke_red_corner_2_bg);
                auditStatusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.family_community_color_red_1));
                String text = itemView.getContext().getString(R.string.tv_family_audit_reject);
                auditStatusText.setText(text);
            } else if (!member.getActiveStatus()) {
                auditStatusText.setVisibility(View.VISIBLE);
                auditStatusText.setBackgroundResource(R.drawable.family_community_shape_stroke_blue_corner_2_bg);
                auditStatusText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.family_community_color_blue_1));
                String text = itemView.getContext().getString(R.string.ty_community_not_activated);
                auditStatusText.setText(text);
            } else {
                auditStatusText.setVisibility(View.GONE);
            }
            mobileText.setText(member.getAccount());
            // Role id 2 appends the owner role title to the user type name, joined by an
            // ideographic comma.
            if (member.getRoleId() == 2) {
                userTypeText.setText(member.getUserTypeName() + "\u3001" + itemView.getContext()
                        .getResources().getString(R.string.ty_family_intelligence_family_role_owner_title));
            } else {
                userTypeText.setText(member.getUserTypeName());
            }
            // Rejected members (audit status 2) lose the arrow; every other status shows it.
            arrowImage.setVisibility(member.getAuditStatus() != 2 ? View.VISIBLE : View.GONE);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            rootContainer.setOnClickListener(listener);
        }
    }
}
