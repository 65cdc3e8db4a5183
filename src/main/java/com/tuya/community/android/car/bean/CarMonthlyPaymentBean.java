/*
 * Serializable record for one monthly card: id, start and end times, an add-allowed flag and a raw
 * status int. getCarMonthlyCardStatus decodes the stored int into CarMonthlyCardStatus on each
 * call, while getCardStatus still returns the raw value.
 */
package com.tuya.community.android.car.bean;

import java.io.Serializable;

/**
 * 车辆包月缴费列表实体引用类
 */

public class CarMonthlyPaymentBean implements Serializable {
    /**
     * 包月卡id
     */
    private String monthlyCardId;
    /**
     * 开始时间
     */
    private long startDate;
    /**
     * 结束时间
     */
    private long endDate;
    /**
     * 是否可添加
     */
    private boolean isAddCard;

    /**
     * Raw code kept as set. Through getCarMonthlyCardStatus, 2 reads as EXPIRED, 3 as FORBIDDEN
     * and any other value, including the default 0, as NORMAL.
     */
    private int cardStatus;

    public String getMonthlyCardId() {
        return monthlyCardId;
    }

    public void setMonthlyCardId(String monthlyCardId) {
        this.monthlyCardId = monthlyCardId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isAddCard() {
        return isAddCard;
    }

    /**
     * The accessors are named isAddCard/setAddCard, so JavaBeans introspection sees a property
     * called addCard, not isAddCard.
     */
    public void setAddCard(boolean addCard) {
        isAddCard = addCard;
    }

    public CarMonthlyCardStatus getCarMonthlyCardStatus() {
        return CarMonthlyCardStatus.convert(cardStatus);
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public int getCardStatus() {
        return cardStatus;
    }
}
