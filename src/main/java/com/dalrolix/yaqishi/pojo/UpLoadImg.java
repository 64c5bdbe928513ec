package com.dalrolix.yaqishi.pojo;

/**
 * attrs of common/image/uploadTmp: the URL the uploaded picture is served at.
 */
public class UpLoadImg {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }
}
