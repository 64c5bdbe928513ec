/*
 * Groups a customer id, a sign string and a timestamp string; the fields are public and also
 * exposed through getters and setters, so either route reads and writes the same values.
 */
package com.dalrolix.yaqishi.pojo.chat;

public class ChatSetting {

    /**
     * All three values are kept as strings, including the timestamp, so no parsing or format check
     * happens here.
     */
    public String custId;
    public String sign;
    public String timestamp;

    public ChatSetting() {
    }

    public String getCustId() {
        return custId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "ChatSetting{" +
                "custId='" + custId + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
