/*
 * Holds one utility bill as a mutable bean. Charges are doubles; identifiers, dates and the total
 * due are strings; bill items sit in two insertion-ordered maps keyed by string. Most fields are
 * written through a setter and read through a getter, but completeMapList, requestSegmentDocId and
 * the head fields have setters only. BillingActivity.BillingIntentFactory turns a whole instance
 * into JSON with Gson, which reads instance fields directly, so every field here reaches that
 * JSON, including those without getters and the constant SUCCESS. String fields start as "" and
 * responseStatus starts as "1".
 */
package com.pelnelio.scm.module.billing.network;

import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UtilityBillingResponse {
    private double arears;
    private double currentBill;
    private double discountedNetAmount;
    private double minDueAmount;
    /**
     * Insertion-ordered, so iteration gives items in the order they were put. It stays null until
     * setOnlyShowedItemMapList is called, which is why its getter is nullable.
     */
    private LinkedHashMap<String, UtilityBillMapDataSet> onlyShowedItemMapList;
    private double rebates;
    private double requestSegmentAmount;
    private double securityDepositAmount;
    /**
     * Has a setter but no getter, so its content leaves this object only through the Gson JSON.
     */
    private LinkedHashMap<String, UtilityBillMapDataSet> completeMapList;
    /**
     * This is an instance field, not a static one, so Gson writes it into the JSON too. It is
     * declared before responseStatus, which takes "1" from it at construction.
     */
    private final String SUCCESS = "1";

    @NotNull
    private String billDueDate = "";

    @NotNull
    private String inVoiceNumber = "";

    @NotNull
    private String totalAmountDue = "";

    @NotNull
    private String responseStatus = SUCCESS;

    @NotNull
    private String noDillDataMessage = "";

    @NotNull
    private String billingPeriod = "";

    /**
     * Unlike the other dates above, this one is nullable: setDiscountDate accepts null and
     * getDiscountDate returns it unchanged.
     */
    @Nullable
    private String discountDate = "";

    @NotNull
    private String requestNo = "";

    @NotNull
    private String utilityAccountNumber = "";

    public final double getArears() {
        return this.arears;
    }

    @Nullable
    public final String getBillDate() {
        return this.billDate;
    }

    @NotNull
    public final String getBillDueDate() {
        return this.billDueDate;
    }

    @NotNull
    public final String getBillingPeriod() {
        return this.billingPeriod;
    }

    public final double getCurrentBill() {
        return this.currentBill;
    }

    @Nullable
    public final String getDiscountDate() {
        return this.discountDate;
    }

    public final double getDiscountedNetAmount() {
        return this.discountedNetAmount;
    }

    @NotNull
    public final String getInVoiceNumber() {
        return this.inVoiceNumber;
    }

    public final double getMinDueAmount() {
        return this.minDueAmount;
    }

    @Nullable
    public final LinkedHashMap<String, UtilityBillMapDataSet> getOnlyShowedItemMapList() {
        return this.onlyShowedItemMapList;
    }

    public final double getRebates() {
        return this.rebates;
    }

    @Nullable
    public final String getRequestDate() {
        return this.requestDate;
    }

    /**
     * The field is annotated not-null, yet setRequestNo accepts null. The getter maps null to ""
     * so callers still get a non-null String.
     */
    @NotNull
    public final String getRequestNo() {
        return this.requestNo == null ? "" : this.requestNo;
    }

    public final double getRequestSegmentAmount() {
        return this.requestSegmentAmount;
    }

    public final double getSecurityDepositAmount() {
        return this.securityDepositAmount;
    }

    /**
     * Same null-to-"" mapping as getRequestNo, because setSecurityDepositDocId accepts null.
     */
    @NotNull
    public final String getSecurityDepositDocId() {
        return this.securityDepositDocId == null ? "" : this.securityDepositDocId;
    }

    @NotNull
    public final String getTotalAmountDue() {
        return this.totalAmountDue;
    }

    @NotNull
    public final String getUtilityAccountNumber() {
        return this.utilityAccountNumber;
    }

    public final void setArears(double arears) {
        this.arears = arears;
    }

    public final void setBillDate(@Nullable String billDate) {
        this.billDate = billDate;
    }

    /**
     * Intrinsics.checkNotNullParameter throws NullPointerException on null. That keeps the
     * not-null String fields from being set to null; the same check guards every other not-null
     * setter.
     */
    public final void setBillDueDate(@NotNull String billDueDate) {
        Intrinsics.checkNotNullParameter(billDueDate, "<set-?>");
        this.billDueDate = billDueDate;
    }

    public final void setBillingPeriod(@NotNull String billingPeriod) {
        Intrinsics.checkNotNullParameter(billingPeriod, "<set-?>");
        this.billingPeriod = billingPeriod;
    }

    /**
     * Stores the caller's map reference without copying, so later changes the caller makes to that
     * map show up here and in any JSON made afterwards.
     */
    public final void setCompleteMapList(@Nullable LinkedHashMap<String, UtilityBillMapDataSet> completeMapList) {
        this.completeMapList = completeMapList;
    }

    public final void setCurrentBill(double currentBill) {
        this.currentBill = currentBill;
    }

    public final void setDiscountDate(@Nullable String discountDate) {
        this.discountDate = discountDate;
    }

    public final void setDiscountedNetAmount(double discountedNetAmount) {
        this.discountedNetAmount = discountedNetAmount;
    }

    public final void setInVoiceNumber(@NotNull String inVoiceNumber) {
        Intrinsics.checkNotNullParameter(inVoiceNumber, "<set-?>");
        this.inVoiceNumber = inVoiceNumber;
    }

    public final void setMinDueAmount(double minDueAmount) {
        this.minDueAmount = minDueAmount;
    }

    public final void setOnlyShowedItemMapList(@Nullable LinkedHashMap<String, UtilityBillMapDataSet> onlyShowedItemMapList) {
        this.onlyShowedItemMapList = onlyShowedItemMapList;
    }

    public final void setRebates(double rebates) {
        this.rebates = rebates;
    }

    public final void setRequestDate(@Nullable String requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Accepts null even though the field is marked not-null; getRequestNo turns a stored null back
     * into "".
     */
    public final void setRequestNo(@Nullable String requestNo) {
        this.requestNo = requestNo;
    }

    public final void setRequestSegmentAmount(double requestSegmentAmount) {
        this.requestSegmentAmount = requestSegmentAmount;
    }

    /**
     * No getter exists for this value, so it is readable only from the serialized JSON.
     */
    public final void setRequestSegmentDocId(@Nullable String requestSegmentDocId) {
        this.requestSegmentDocId = requestSegmentDocId;
    }

    public final void setSecurityDepositAmount(double securityDepositAmount) {
        this.securityDepositAmount = securityDepositAmount;
    }

    public final void setSecurityDepositDocId(@Nullable String securityDepositDocId) {
        this.securityDepositDocId = securityDepositDocId;
    }

    /**
     * These fields are declared below the methods but still start as "" for every new instance,
     * since Java runs all field initializers at construction wherever they sit in the class.
     */
    @Nullable
    private String billDate = "";
    @Nullable
    private String requestDate = "";
    @Nullable
    private String requestSegmentDocId = "";
    @Nullable
    private String securityDepositDocId = "";

    public final void setTotalAmountDue(@NotNull String totalAmountDue) {
        Intrinsics.checkNotNullParameter(totalAmountDue, "<set-?>");
        this.totalAmountDue = totalAmountDue;
    }

    public final void setUtilityAccountNumber(@NotNull String utilityAccountNumber) {
        Intrinsics.checkNotNullParameter(utilityAccountNumber, "<set-?>");
        this.utilityAccountNumber = utilityAccountNumber;
    }

    /**
     * The values of bill heads 18 and 86 and the formatted amount of head 22, as the bill parser
     * (billing.parser.BillDataUtils) takes them from the bill rows (head 25 is the due date).
     */
    @Nullable
    private String head18Value = "";
    @Nullable
    private String head86Value = "";
    @Nullable
    private String formattedHead22Amount = "";

    /**
     * Like the other two head setters, this accepts null and has no matching getter.
     */
    public final void setHead18Value(@Nullable String head18Value) {
        this.head18Value = head18Value;
    }

    public final void setHead86Value(@Nullable String head86Value) {
        this.head86Value = head86Value;
    }

    public final void setFormattedHead22Amount(@Nullable String formattedHead22Amount) {
        this.formattedHead22Amount = formattedHead22Amount;
    }
}
