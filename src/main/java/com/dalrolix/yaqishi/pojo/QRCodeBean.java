package com.dalrolix.yaqishi.pojo;

/**
 * attrs of cust/qrcode: the URL of the QR code image.
 */
public class QRCodeBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
