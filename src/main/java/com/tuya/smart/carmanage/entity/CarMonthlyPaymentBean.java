/*
 * Describes one monthly parking card with its id, start and end timestamps and a raw status code,
 * plus a flag for list entries that stand for adding a card. CardStatus.convert turns the raw code
 * into a CardStatus, and getCarMonthlyCardStatusStr turns that into localized text using the
 * context from ServiceLocator.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;

import unnamed.R;
import unnamed.CardStatus;
import unnamed.ServiceLocator;

public class CarMonthlyPaymentBean implements Serializable {
    /**
     * Monthly payment card number.
     */
    private String monthlyCardId;

    /**
     * Card start time. timestamp
     */
    private long startDate;

    /**
     * Card end date. timestamp
     */
    private long endDate;

    /**
     * Raw status code as received; read it as a CardStatus through getCarMonthlyCardStatus.
     */
    private int cardStatus;

    /**
     * Is if 'add monthly card' item or not.
     */
    private boolean isAddCard;

    /**
     * Maps NORMAL, EXPIRED and FORBIDDEN to their string resources, and any other status keeps the
     * empty string. The status from convert must be non-null, since a switch on a null enum throws
     * NullPointerException.
     */
    public String getCarMonthlyCardStatusStr() {
        String statusStr = "";
        CardStatus status = getCarMonthlyCardStatus();
        switch (status) {
            case NORMAL:
                statusStr = ServiceLocator.getContext().getString(R.string.car_monthly_card_opened);
                break;
            case EXPIRED:
                statusStr = ServiceLocator.getContext().getString(R.string.car_monthly_card_expired);
                break;
            case FORBIDDEN:
                statusStr = ServiceLocator.getContext().getString(R.string.car_monthly_card_forbidden);
                break;
            default:
                break;
        }
        return statusStr;
    }

    public CardStatus getCarMonthlyCardStatus() {
        return CardStatus.convert(cardStatus);
    }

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

    public void setAddCard(boolean addCard) {
        isAddCard = addCard;
    }

    public boolean isAddCard() {
        return isAddCard;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public int getCardStatus() {
        return cardStatus;
    }
}
