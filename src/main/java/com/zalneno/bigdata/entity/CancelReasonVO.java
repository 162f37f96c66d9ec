/*
 * Pairs one cancel-reason text with a selected flag that starts false; nothing here makes
 * selection exclusive, so a single-choice list must clear the other items itself.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 取消订单原因 (a reason offered when an order is cancelled).
 */
public class CancelReasonVO implements Serializable {

    private String cancelReason;
    private boolean selected;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
