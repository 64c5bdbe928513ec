package com.dalrolix.yaqishi.pojo;

/**
 * attrs of jim/message/messageNum: the number of unread messages.
 */
public class MessageNum {
    public static class MessageNumAttrs {
        private int msgCount;

        public int getMsgCount() {
            return msgCount;
        }
    }
}
