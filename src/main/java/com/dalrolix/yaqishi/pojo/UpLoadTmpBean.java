package com.dalrolix.yaqishi.pojo;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Body of common/image/uploadTmp: the picture at a file path, sent as a base64 data URL. A file
 * that cannot be read is sent empty.
 */
public class UpLoadTmpBean {
    private String base64Image;

    public UpLoadTmpBean(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            this.base64Image = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            this.base64Image = "";
        }
    }
}
