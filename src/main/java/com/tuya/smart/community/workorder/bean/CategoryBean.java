/*
 * Plain holder of one category, filled through setters; parentName keeps the parent's name as
 * text, not an id, so no parent object is referenced.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * One repair category (a leaf under its parent).
 */
public class CategoryBean {
    private String id;
    private String name;
    private String parentName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentName() { return parentName; }
    public void setParentName(String parentName) { this.parentName = parentName; }
}
