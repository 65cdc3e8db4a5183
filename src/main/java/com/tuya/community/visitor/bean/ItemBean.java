package com.tuya.community.visitor.bean;

/**
 * A row of the visitor page. type picks the row delegate (1 to 4); mode is the record list a row
 * opens (0 not visited, 1 visited).
 */
public class ItemBean {
    private final int type;
    private final String title;
    private final int mode;

    public ItemBean(int type, String title, int mode) {
        this.type = type;
        this.title = title;
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }
}
