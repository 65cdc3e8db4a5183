/*
 * Wraps a response's member list in one public field, data, which stays null until set.
 */
package com.tuya.community.family.bean;

import java.util.List;

/**
 * 该类只是一个包裹响应数据。
 */
public class MemberWrapResponseBean {
    public List<MemberResponseBean> data;
}
