/*
 * Mirrors a nested data object in which an attrs object holds a list of level entries, each a
 * ListDTO made only of string fields. The public fields and matching getter and setter pairs let
 * either field-based or bean-based code fill the tree. Callers reach the entries through
 * getAttrs().getList(), and any step on that path may be null when nothing set it.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class LeveBean {

    /**
     * Null until setAttrs is called or a mapper fills it, so getAttrs().getList() can throw if
     * used without a check.
     */
    public AttrsDTO attrs;

    public AttrsDTO getAttrs() {
        return attrs;
    }

    public void setAttrs(AttrsDTO attrs) {
        this.attrs = attrs;
    }

    /**
     * Static nested, so instances can be built on their own without an enclosing LeveBean.
     */
    public static class AttrsDTO {
        public List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Every value, seq included, is kept as a String and nothing here parses or checks it, so
         * comparing seq as text orders "10" before "9".
         */
        public static class ListDTO {

            public String id;
            public String level_name;
            public String mark;
            public String seq;
            public String creater;
            public String create_time;
            public String status;
            public String level_type;

            public String getCreate_time() {
                return create_time;
            }

            public String getCreater() {
                return creater;
            }

            public String getId() {
                return id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getLevel_type() {
                return level_type;
            }

            public String getMark() {
                return mark;
            }

            public String getSeq() {
                return seq;
            }

            public String getStatus() {
                return status;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setLevel_type(String level_type) {
                this.level_type = level_type;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // id, level_name, mark and creater are printed inside single quotes, while seq,
                // create_time, status and level_type are not; a null field prints as null either
                // way.
                return "ListDTO{" +
                        "id='" + id + '\'' +
                        ", level_name='" + level_name + '\'' +
                        ", mark='" + mark + '\'' +
                        ", seq=" + seq +
                        ", creater='" + creater + '\'' +
                        ", create_time=" + create_time +
                        ", status=" + status +
                        ", level_type=" + level_type +
                        '}';
            }
        }
    }
}
