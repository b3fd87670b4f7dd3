/*
 * A mutable record for one line of a utility bill. It holds header, section, value and database
 * value, billing and payment dates, image and tooltip keys, and display flags, filled through
 * setters and read back through a smaller set of getters. Its string fields start as empty
 * strings, its flags as false and its amounts as zero.
 */
package com.pelnelio.scm.module.billing.model;

public final class UtilityBillDataSet {
    /**
     * Read by getDbValue and written by setDbValue.
     */
    private String Dbvalue = "";
    private String ImageLinkPath = "";
    private String billingDate = "";
    private String billingId = "";
    private String colorCode = "";
    private String headId = "";
    private String headerName = "";
    private String headerType = "";
    private String imagePath = "";
    private String imageToolTipTextKey = "";
    private boolean isRecurringPayment;
    private String isShow = "";
    /**
     * The amounts kept as doubles start at 0.0, while lastRechargeAmount is held separately as
     * text.
     */
    private double lastPaymentAmount;
    private String lastPaymentDBDate = "";
    private String lastPaymentDate = "";
    private String lastRechargeAmount = "";
    private double lastRechargeAmountDB;
    private String lastRechargeDate = "";
    private String section = "";
    private boolean showBugetBillNotif_OnBillDashboard;
    private String sortOrder = "";
    private String value = "";

    public final String getBillingId() {
        return this.billingId;
    }

    /**
     * Returns what setDbValue last stored, or the empty default if it was never called.
     */
    public final String getDbValue() {
        return this.Dbvalue;
    }

    public final String getHeadId() {
        return this.headId;
    }

    public final String getHeaderName() {
        return this.headerName;
    }

    /**
     * Returns the text date; lastPaymentDBDate is a separate field, filled only through
     * setLastPaymentDBDate.
     */
    public final String getLastPaymentDate() {
        return this.lastPaymentDate;
    }

    public final String getSection() {
        return this.section;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    /**
     * Like every setter here, stores the argument with no null check. So setBillingId(null) makes
     * getBillingId return null rather than the empty default.
     */
    public final void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public final void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public final void setDbValue(String dbValue) {
        this.Dbvalue = dbValue;
    }

    public final void setHeadId(String headId) {
        this.headId = headId;
    }

    public final void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public final void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public final void setImageLinkPath(String imageLinkPath) {
        this.ImageLinkPath = imageLinkPath;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setImageToolTipTextKey(String imageToolTipTextKey) {
        this.imageToolTipTextKey = imageToolTipTextKey;
    }

    public final void setLastPaymentDBDate(String lastPaymentDBDate) {
        this.lastPaymentDBDate = lastPaymentDBDate;
    }

    public final void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public final void setLastRechargeAmount(String lastRechargeAmount) {
        this.lastRechargeAmount = lastRechargeAmount;
    }

    public final void setLastRechargeDate(String lastRechargeDate) {
        this.lastRechargeDate = lastRechargeDate;
    }

    public final void setRecurringPayment(boolean isRecurringPayment) {
        this.isRecurringPayment = isRecurringPayment;
    }

    public final void setSection(String section) {
        this.section = section;
    }

    /**
     * Writes the isShow field; the setter name drops the is prefix.
     */
    public final void setShow(String isShow) {
        this.isShow = isShow;
    }

    public final void setShowBugetBillNotif_OnBillDashboard(boolean showBugetBillNotif_OnBillDashboard) {
        this.showBugetBillNotif_OnBillDashboard = showBugetBillNotif_OnBillDashboard;
    }

    public final void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
