/*
 * Holds one house's data for the switcher, and getTitle shows the house name. The fields are plain
 * values that callers set and read, and nothing here checks or derives them.
 */
package unnamed;

import com.tuya.smart.familylist.adapter.item.IHomeFuncItem;

/** A house in the house switcher. */
public class FamilyFuncItem implements IHomeFuncItem {
    private String name;
    private long homeId;
    /**
     * Stored as given; its codes are not interpreted in this class.
     */
    private int auditStatus;
    private String inviteName;
    private String communityName;
    /**
     * A plain flag that callers set and read; nothing here keeps only one item checked.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the same value as getName, which is null until setName is called.
     */
    @Override
    public String getTitle() {
        return name;
    }
}
