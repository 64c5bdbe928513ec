/*
 * Carries one page of message-list results: the total and paging values as strings, plus a list of
 * Rowsbean message rows. It makes both the page and each row Parcelable so they can pass between
 * Android components. Writing a ListMsgBean writes its three strings and then hands each row to
 * Rowsbean.writeToParcel through writeTypedList. Reading reverses this through CREATOR, the Parcel
 * constructor and Rowsbean.CREATOR. CallBackMsg is a separate holder for a single received
 * message, with numeric time, type and unread fields, and is not Parcelable.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 聊天列表对应的实体类
 */
public class ListMsgBean implements Parcelable {

    /**
     * Kept as a string like the other paging fields, so a caller doing arithmetic must parse it
     * first and handle null or non-numeric text.
     */
    private String total;
    /**
     * May be null: writeTypedList records a null list as a -1 count, and createTypedArrayList
     * turns that back into null rather than into an empty list.
     */
    private List<Rowsbean> rows;
    private String pageSize;
    private String totalPage;

    /**
     * Android looks up this public static CREATOR field by name when unparceling, so it must keep
     * this name and type; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ListMsgBean> CREATOR = new Creator<ListMsgBean>() {
        @Override
        public ListMsgBean createFromParcel(Parcel in) {
            return new ListMsgBean(in);
        }

        @Override
        public ListMsgBean[] newArray(int size) {
            // Allocates an array of the requested size whose slots all start as null.
            return new ListMsgBean[size];
        }
    };

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list show up in
     * this bean and in any later writeToParcel.
     */
    public List<Rowsbean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(List<Rowsbean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public String toString() {
        // rows is appended through List.toString, which calls Rowsbean.toString on each element; a
        // null list prints as null.
        return "ListMsgBean{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                ", pageSize='" + pageSize + '\'' +
                ", totalPage='" + totalPage + '\'' +
                '}';
    }

    /**
     * Reads must follow writeToParcel exactly: total, pageSize, totalPage, then rows. The first
     * three are strings, so reading them in another order swaps values silently instead of failing.
     */
    public ListMsgBean(Parcel in) {
        total = in.readString();
        pageSize = in.readString();
        totalPage = in.readString();
        // Read last because writeToParcel writes the list after the three strings. The count
        // prefix read here decides how many rows are built; for example, a count of 2 runs the
        // Rowsbean constructor twice through Rowsbean.CREATOR.
        rows = in.createTypedArrayList(Rowsbean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero says that neither this bean nor its rows carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(pageSize);
        dest.writeString(totalPage);
        // writeTypedList writes the list size and then each row's own writeToParcel in list order,
        // so the rows come back in the same order.
        dest.writeTypedList(rows);
    }


    /**
     * Static nested, so CREATOR can build rows without an enclosing ListMsgBean. All twenty fields
     * are public strings and can be read either directly or through the getters.
     */
    public static class Rowsbean implements Parcelable {
        public String create_time;
        public String from_appkey;
        public String from_id;
        public String from_name;
        public String from_platform;
        public String from_type;
        public String id;
        /**
         * Held as text, whereas CallBackMsg keeps msg_ctime as a long, so moving a value between
         * the two types needs a parse.
         */
        public String msg_ctime;
        public String msg_level;
        public String msg_text;
        public String msg_type;
        public String set_from_name;
        public String sui_mtime;
        public String target_appkey;
        public String target_id;
        public String target_name;
        public String target_type;
        /**
         * A String here but an int in CallBackMsg; an unread count of 3 arrives as "3" and must be
         * parsed before any arithmetic.
         */
        public String unread;
        public String url;
        public String version;

        /**
         * Used by the outer writeTypedList/createTypedArrayList pair as well as directly;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<Rowsbean> CREATOR = new Creator<Rowsbean>() {
            @Override
            public Rowsbean createFromParcel(Parcel in) {
                return new Rowsbean(in);
            }

            @Override
            public Rowsbean[] newArray(int size) {
                return new Rowsbean[size];
            }
        };

        public String getCreate_time() {
            return create_time;
        }

        public String getFrom_appkey() {
            return from_appkey;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getFrom_name() {
            return from_name;
        }

        public String getFrom_platform() {
            return from_platform;
        }

        public String getFrom_type() {
            return from_type;
        }

        public String getId() {
            return id;
        }

        public String getMsg_ctime() {
            return msg_ctime;
        }

        public String getMsg_level() {
            return msg_level;
        }

        public String getMsg_text() {
            return msg_text;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getSet_from_name() {
            return set_from_name;
        }

        public String getSui_mtime() {
            return sui_mtime;
        }

        public String getTarget_appkey() {
            return target_appkey;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getTarget_name() {
            return target_name;
        }

        public String getTarget_type() {
            return target_type;
        }
        public String getUnread() {
            return unread;
        }
        public String getUrl() {
            return url;
        }
        public String getVersion() {
            return version;
        }
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public void setFrom_appkey(String from_appkey) {
            this.from_appkey = from_appkey;
        }
        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public void setFrom_platform(String from_platform) {
            this.from_platform = from_platform;
        }

        public void setFrom_type(String from_type) {
            this.from_type = from_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg_ctime(String msg_ctime) {
            this.msg_ctime = msg_ctime;
        }

        public void setMsg_level(String msg_level) {
            this.msg_level = msg_level;
        }

        public void setMsg_text(String msg_text) {
            this.msg_text = msg_text;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setSet_from_name(String set_from_name) {
            this.set_from_name = set_from_name;
        }

        public void setSui_mtime(String sui_mtime) {
            this.sui_mtime = sui_mtime;
        }

        public void setTarget_appkey(String target_appkey) {
            this.target_appkey = target_appkey;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public void setUnread(String unread) {
            this.unread = unread;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Lists the fields in the same order the parcel uses, not declaration order, each in
            // single quotes, so an unset field shows as 'null'.
            return "Rowsbean{" +
                    "id='" + id + '\'' +
                    ", from_appkey='" + from_appkey + '\'' +
                    ", from_id='" + from_id + '\'' +
                    ", from_platform='" + from_platform + '\'' +
                    ", from_name='" + from_name + '\'' +
                    ", from_type='" + from_type + '\'' +
                    ", msg_ctime='" + msg_ctime + '\'' +
                    ", msg_level='" + msg_level + '\'' +
                    ", msg_type='" + msg_type + '\'' +
                    ", set_from_name='" + set_from_name + '\'' +
                    ", sui_mtime='" + sui_mtime + '\'' +
                    ", target_appkey='" + target_appkey + '\'' +
                    ", target_id='" + target_id + '\'' +
                    ", target_name='" + target_name + '\'' +
                    ", target_type='" + target_type + '\'' +
                    ", version='" + version + '\'' +
                    ", msg_text='" + msg_text + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", unread='" + unread + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
        /**
         * Reads the twenty strings in exactly the order writeToParcel wrote them. Since every
         * value is a string, one read out of place does not throw; instead it shifts values
         * between fields. For example, reading from_name before from_platform would put the
         * platform text into from_name and the name into from_platform.
         */
        public Rowsbean(Parcel in) {
            id = in.readString();
            from_appkey = in.readString();
            from_id = in.readString();
            from_platform = in.readString();
            from_name = in.readString();
            from_type = in.readString();
            msg_ctime = in.readString();
            msg_level = in.readString();
            msg_type = in.readString();
            set_from_name = in.readString();
            sui_mtime = in.readString();
            target_appkey = in.readString();
            target_id = in.readString();
            target_name = in.readString();
            target_type = in.readString();
            version = in.readString();
            msg_text = in.readString();
            create_time = in.readString();
            unread = in.readString();
            url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the wire format the Parcel constructor reads back. A new field
            // has to be added at the same position in both methods.
            dest.writeString(id);
            dest.writeString(from_appkey);
            dest.writeString(from_id);
            dest.writeString(from_platform);
            dest.writeString(from_name);
            dest.writeString(from_type);
            dest.writeString(msg_ctime);
            dest.writeString(msg_level);
            dest.writeString(msg_type);
            dest.writeString(set_from_name);
            dest.writeString(sui_mtime);
            dest.writeString(target_appkey);
            dest.writeString(target_id);
            dest.writeString(target_name);
            dest.writeString(target_type);
            dest.writeString(version);
            dest.writeString(msg_text);
            dest.writeString(create_time);
            dest.writeString(unread);
            dest.writeString(url);
        }
    }


    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing ListMsgBean and
     * can only be created through one, as in outer.new CallBackMsg(). It does not implement
     * Parcelable, so it cannot travel in a Bundle the way the outer bean does.
     */
    public class CallBackMsg {
        //设置接收消息的id
        public String id;
        //设置消息接收时间
        public String message_time;
        //消息类型
        public int commonMessageType;
        //消息内容
        public String message;
        //消息id
        public String msg_id;
        //消息发送人
        public String from_id;
        public String from_name;
        public String from_platform;
        //消息发送的类型
        public String msg_type;
        //消息接收人
        public String target_id;
        public String target_name;
        /**
         * Unlike the string message_time above, this time is a long and defaults to 0 when never
         * set.
         */
        public long msg_ctime;
        public String action_type;
        public String media_url;
        /**
         * A primitive int, so an unset count reads as 0 rather than null.
         */
        public int unread;
        public String record_id;
        public String url;
        public String getAction_type() {
            return action_type;
        }

        public int getCommonMessageType() {
            return commonMessageType;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getFrom_name() {
            return from_name;
        }

        public String getFrom_platform() {
            return from_platform;
        }

        public String getId() {
            return id;
        }

        public String getMedia_url() {
            return media_url;
        }

        public String getMessage() {
            return message;
        }

        public String getMessage_time() {
            return message_time;
        }

        public long getMsg_ctime() {
            return msg_ctime;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getTarget_name() {
            return target_name;
        }

        public int getUnread() {
            return unread;
        }
        public String getUrl() {
            return url;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public void setCommonMessageType(int commonMessageType) {
            this.commonMessageType = commonMessageType;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public void setFrom_platform(String from_platform) {
            this.from_platform = from_platform;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        public void setMsg_ctime(long msg_ctime) {
            this.msg_ctime = msg_ctime;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // commonMessageType, msg_ctime and unread are numbers and print without quotes; every
            // other field is quoted, so an unset one shows as 'null'.
            return "CallBackMsg{" +
                    "id='" + id + '\'' +
                    ", message_time='" + message_time + '\'' +
                    ", commonMessageType=" + commonMessageType +
                    ", message='" + message + '\'' +
                    ", msg_id='" + msg_id + '\'' +
                    ", from_id='" + from_id + '\'' +
                    ", from_name='" + from_name + '\'' +
                    ", from_platform='" + from_platform + '\'' +
                    ", msg_type='" + msg_type + '\'' +
                    ", target_id='" + target_id + '\'' +
                    ", target_name='" + target_name + '\'' +
                    ", msg_ctime=" +  msg_ctime +
                    ", action_type='" + action_type + '\'' +
                    ", media_url='" + media_url + '\'' +
                    ", unread=" + unread +
                    ", record_id='" + record_id + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
