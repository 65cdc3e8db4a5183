/*
 * Wraps the category list; getList returns null until setList runs.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * Reply of service.order.category.get.
 */
public class CategoryResponseBean {
    private List<CategoryBean> list;

    public List<CategoryBean> getList() { return list; }
    public void setList(List<CategoryBean> list) { this.list = list; }
}
