/*
 * Holds one emoji theme (id, name, status, creation time) with its list of emoji entries, each
 * having ids, a meaning text and an image URL, and lets both move through an Android Parcel. Each
 * class writes its fields in writeToParcel and reads them back in its Parcel constructor in the
 * same order and types. The outer class hands its list to the nested class's CREATOR through
 * writeTypedList and createTypedArrayList, so the two formats are nested inside one parcel.
 */
package org.kymjs.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmojisBean implements Parcelable{

    /**
     * Android finds this static field by name to rebuild instances; it forwards to the Parcel
     * constructor, and newArray sizes arrays for typed reads.
     */
    public static final Creator<EmojisBean> CREATOR=new Creator<EmojisBean>() {
        @Override
        public EmojisBean createFromParcel(Parcel source) {
            return new EmojisBean(source);
        }

        @Override
        public EmojisBean[] newArray(int size) {
            return new EmojisBean[size];
        }
    };
    public String id;
    public String theme_name;
    public int status;
    public long create_time;
    /**
     * A null list survives a parcel round trip as null, because writeTypedList marks it and
     * createTypedArrayList then returns null.
     */
    public ArrayList<EmoInfoListDTO> emoInfoList;

    /**
     * Reads must match writeToParcel in order and type: id, theme_name, status, create_time,
     * emoInfoList.
     * Moving one read shifts every later field.
     */
    public EmojisBean(Parcel source){
        this.id=source.readString();
        this.theme_name=source.readString();
        this.status=source.readInt();
        this.create_time=source.readLong();
        this.emoInfoList=source.createTypedArrayList(EmoInfoListDTO.CREATOR);
    }

    public long getCreate_time() {
        return create_time;
    }
    public ArrayList<EmoInfoListDTO> getEmoInfoList() {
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
    public void setEmoInfoList(ArrayList<EmoInfoListDTO> emoInfoList) {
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

    @Override
            public int describeContents() {
                    // Zero because no field holds a file descriptor.
                    return 0;
                }

    @Override
            public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.theme_name);
        dest.writeInt(this.status);
        dest.writeLong(this.create_time);
        // writeTypedList writes the element count and then each entry's own fields without a class
        // name, so the reader must use EmoInfoListDTO.CREATOR.
        dest.writeTypedList(this.emoInfoList);
    }

    /**
     * One emoji within a theme; its fields are all strings and may be null.
     */
    public static  class EmoInfoListDTO implements Parcelable{
        public static final Creator<EmoInfoListDTO> CREATOR=new Creator<EmoInfoListDTO>() {
            @Override
            public EmoInfoListDTO createFromParcel(Parcel source) {
                return new EmoInfoListDTO(source);
            }

            @Override
            public EmoInfoListDTO[] newArray(int size) {
                return new EmoInfoListDTO[size];
            }
        };
        public String id;
        public String img_id;
        public String mean;
        public String emo_theme_id;
        public String imgUrl;
        /**
         * Reads id, img_id, mean, emo_theme_id, imgUrl in the order writeToParcel writes them; a
         * string written as null reads back as null.
         */
        public EmoInfoListDTO(Parcel source){
            this.id=source.readString();
            this.img_id=source.readString();
            this.mean=source.readString();
            this.emo_theme_id=source.readString();
            this.imgUrl=source.readString();
        }

        public String getEmo_theme_id() {
            return emo_theme_id;
        }
        public String getId() {
            return id;
        }
        /**
         * ImageAdapter passes this value to Glide, so a null or bad URL makes the cell show the
         * error image.
         */
        public String getImgUrl() {
            return imgUrl;
        }
        public String getImg_id() {
            return img_id;
        }
        /**
         * ImageAdapter shows this text under the emoji image.
         */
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
            return "EmoInfoListDTO{" +
                    "id='" + id + '\'' +
                    ", img_id='" + img_id + '\'' +
                    ", mean='" + mean + '\'' +
                    ", emo_theme_id='" + emo_theme_id + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Changing the order here without changing the Parcel constructor makes each later
            // string land in the wrong field.
            dest.writeString(this.id);
            dest.writeString(this.img_id);
            dest.writeString(this.mean);
            dest.writeString(this.emo_theme_id);
            dest.writeString(this.imgUrl);
                }
    }




}
