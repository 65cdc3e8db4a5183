package com.tuya.comm.service.bean;

/**
 * One property-company contact: a name and the number to dial.
 */
public class CommMobileBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
