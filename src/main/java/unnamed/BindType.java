/*
 * Binding kinds, each with a numeric value and a string resource id; a resource id of 0 means the
 * kind has no label.
 */
package unnamed;

public enum BindType {
    UNBIND(0, 0),
    PROPERTY_RIGHT_PARK(1, R.string.ty_property_right_parking),
    FREE_FLEET(2, R.string.ty_free_fleet_bound),
    OTHER(3, 0);

    private int value;
    private int descRes;

    BindType(int value, int descRes) {
        this.value = value;
        this.descRes = descRes;
    }

    /**
     * Values 0 to 2 map to their constants, and every other int, including negatives, maps to
     * OTHER, so the result is never null.
     */
    public static BindType convert(int value) {
        BindType type = null;
        if (value == 0) {
            type = UNBIND;
        } else if (value == 1) {
            type = PROPERTY_RIGHT_PARK;
        } else if (value == 2){
            type = FREE_FLEET;
        } else {
            type = OTHER;
        }
        return type;
    }

    public int getValue() {
        return value;
    }

    /**
     * The label is looked up through ServiceLocator's context at call time, so UNBIND and OTHER
     * return an empty string rather than a resource.
     */
    public String getDesc() {
        if (descRes != 0) {
            return ServiceLocator.getContext().getString(descRes);
        }
        return "";
    }
}
