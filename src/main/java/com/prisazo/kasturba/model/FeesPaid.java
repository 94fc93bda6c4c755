/*
 * One payment record from the "fees_paid" array of FeeResponse. It holds the fee type, date paid,
 * receipt number, amount and payment mode, plus three instrument fields. Every value is a String
 * reached only through a getter.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * instrument_number, drawn_from and instrument_date may be null (cash).
 */
public class FeesPaid {

    @SerializedName("fees_type")
    @Expose
    private String feesType;
    @SerializedName("paid_on")
    @Expose
    private String paidOn;
    @SerializedName("receipt_number")
    @Expose
    private String receiptNumber;
    @SerializedName("paid_amount")
    @Expose
    private String paidAmount;
    /**
     * The payment mode is free text as the server sends it. Nothing here links its value to
     * whether the instrument fields are set, so readers must check those three getters for null
     * themselves.
     */
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("instrument_number")
    @Expose
    private String instrumentNumber;
    @SerializedName("drawn_from")
    @Expose
    private String drawnFrom;
    @SerializedName("instrument_date")
    @Expose
    private String instrumentDate;

    public String getFeesType() {
        return feesType;
    }

    public String getPaidOn() {
        return paidOn;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getInstrumentNumber() {
        return instrumentNumber;
    }

    public String getDrawnFrom() {
        return drawnFrom;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }
}
