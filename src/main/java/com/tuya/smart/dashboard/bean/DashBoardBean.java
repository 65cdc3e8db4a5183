/*
 * A plain name, value and unit holder; DashBoardRcyAdapter shows the value followed by the unit
 * and skips a null unit.
 */
package com.tuya.smart.dashboard.bean;

/**
 * One dashboard reading: its name, value ("--" when unknown) and unit.
 */
public class DashBoardBean {
    private String name;
    private String value;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
