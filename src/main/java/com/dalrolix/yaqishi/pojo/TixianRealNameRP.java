/*
 * Holds two strings, autoCash and receiptRealName, each with a plain getter and setter.
 */
package com.dalrolix.yaqishi.pojo;

public class TixianRealNameRP {

    /**
     * Kept as text; the code does not read its value as a flag or a number.
     */
    private String autoCash;
    private String receiptRealName;

    public String getAutoCash() {
        return autoCash;
    }

    public String getReceiptRealName() {
        return receiptRealName;
    }

    public void setAutoCash(String autoCash) {
        this.autoCash = autoCash;
    }

    public void setReceiptRealName(String receiptRealName) {
        this.receiptRealName = receiptRealName;
    }

    @Override
    public String toString() {
        return "TixianRealNameRP{" +
                "receiptRealName='" + receiptRealName + '\'' +
                '}';
    }
}
