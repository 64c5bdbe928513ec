/*
 * Holds one message record as nineteen String fields: fields prefixed from_ and target_, message
 * times, level, type and text, a version, a creation time and an unread value. The fields are
 * public and also wrapped by getters and setters, so either route reads and writes the same state.
 * toString prints every field in declaration order.
 */
package com.dalrolix.yaqishi.pojo;

public class LastMsgBean {
        public String id;
        /**
         * The from_ group has five fields, including from_platform, while the target_ group below
         * has four and no platform field, so code mirroring one group onto the other has no slot
         * for the platform.
         */
        public String from_appkey;
        public String from_id;
        public String from_platform;
        public String from_name;
        public String from_type;
        /**
         * msg_ctime, sui_mtime and create_time are Strings. Any sorting or time arithmetic needs
         * parsing first, since as text "99" sorts after "100".
         */
        public String msg_ctime;
        public String msg_level;
        public String msg_type;
        /**
         * Its accessors are getSet_from_name and setSet_from_name, built from the full field name,
         * so the doubled set prefix is the expected form.
         */
        public String set_from_name;
        public String sui_mtime;
        /**
         * Holds the counterpart of from_appkey for the target_ side; like every field here it
         * stays null until set.
         */
        public String target_appkey;
        public String target_id;
        public String target_name;
        public String target_type;
        public String version;
        /**
         * Declared after version, yet printed in that same position by toString, so toString's
         * output follows declaration order rather than grouping the message fields together.
         */
        public String msg_text;
        public String create_time;
        /**
         * Text as well; a caller summing unread counts across records has to parse each value and
         * handle null or empty text before parsing.
         */
        public String unread;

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
                // Plain assignment with no check, like every setter here; passing null clears the
                // value, and toString then shows 'null'.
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

        public void setVersion(String version) {
                this.version = version;
        }

        @Override
        public String toString() {
                // Every field is wrapped in single quotes, so null values print as 'null' and
                // empty strings as ''.
                return "LastMsgBean{" +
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
                        '}';
        }
}
