/*
 * Holds one emoji theme with its list of EmoInfoListDTO entries; each entry carries its own id,
 * image id, image URL, meaning text and emo_theme_id. Values sit in public fields that the getters
 * and setters also read and write. toString nests each entry's text inside the theme's own text.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class EmojisBean {



    /**
     * id : string
     * theme_name : string
     * status : 0
     * create_time : 0
     * emoInfoList : [{"id":"0","img_id":"string","mean":"string","emo_theme_id":"string","imgUrl":"string"}]
     */

    public String id;
    public String theme_name;
    /**
     * status and create_time are primitives that start at 0 when unset, so a missing value cannot
     * be told apart from a real 0.
     */
    public int status;
    public long create_time;
    /**
     * Stays null when never set; getEmoInfoList then returns null, not an empty list, so callers
     * iterating it need a null check.
     */
    public List<EmoInfoListDTO> emoInfoList;

    public long getCreate_time() {
        return create_time;
    }

    public List<EmoInfoListDTO> getEmoInfoList() {
        return emoInfoList;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTheme_name() {
        return theme_name;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEmoInfoList(List<EmoInfoListDTO> emoInfoList) {
        this.emoInfoList = emoInfoList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    /**
     * Concatenating the list calls its toString, which for standard List implementations prints
     * each element through EmoInfoListDTO.toString. A null list prints as null.
     */
    @Override
    public String toString() {
        return "EmojisBean{" +
                "id='" + id + '\'' +
                ", theme_name='" + theme_name + '\'' +
                ", status=" + status +
                ", create_time=" + create_time +
                ", emoInfoList=" + emoInfoList +
                '}';
    }

    /**
     * Static nested, so entries can be built without an EmojisBean instance. All five fields are
     * Strings, even id, and each is reachable directly or through its accessor.
     */
    public static class EmoInfoListDTO {
        /**
         * id : 0
         * img_id : string
         * mean : string
         * emo_theme_id : string
         * imgUrl : string
         */

        public String id;
        public String img_id;
        public String mean;
        public String emo_theme_id;
        public String imgUrl;

        public String getEmo_theme_id() {
            return emo_theme_id;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImg_id() {
            return img_id;
        }

        public String getMean() {
            return mean;
        }

        public void setEmo_theme_id(String emo_theme_id) {
            this.emo_theme_id = emo_theme_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setImg_id(String img_id) {
            this.img_id = img_id;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        @Override
        public String toString() {
            // Every field is wrapped in single quotes, so unset values print as 'null'.
            return "EmoInfoListDTO{" +
                    "id='" + id + '\'' +
                    ", img_id='" + img_id + '\'' +
                    ", mean='" + mean + '\'' +
                    ", emo_theme_id='" + emo_theme_id + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    '}';
        }
    }
}
