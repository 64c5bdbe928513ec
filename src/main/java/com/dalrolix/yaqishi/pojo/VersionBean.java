/*
 * Holds one version record: ids, a version string, a display name, an update URL, a type, an
 * integer force flag and a list of ContentsDTO entries, each tying one content string to a version
 * id. Every field is public and also has a getter and setter that do no checks, so reading a field
 * directly or through its getter gives the same value. Unset strings and the list stay null, and
 * is_force stays 0.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class VersionBean {
    public String id;
    public String version;
    public String version_name;
    public String update_url;
    public String version_type;
    /**
     * Kept as an int, not a boolean; nothing in this class gives meaning to particular values, and
     * it reads 0 until set.
     */
    public int is_force;

    public List<ContentsDTO> getContents() {
        return contents;
    }

    public String getId() {
        return id;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_type() {
        return version_type;
    }

    /**
     * Declared after the getters but an ordinary field; the setter stores the caller's list
     * reference itself, so later changes to that list show through getContents.
     */
    public List<ContentsDTO> contents;

    public void setContents(List<ContentsDTO> contents) {
        this.contents = contents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    @Override
    public String toString() {
        // version and version_type print without quotes while the other strings are quoted, and a
        // null field prints as null, e.g. id "7" with version unset gives VersionBean{id='7',
        // version=null, ...}.
        return "VersionBean{" +
                "id='" + id + '\'' +
                ", version=" + version +
                ", version_name='" + version_name + '\'' +
                ", update_url='" + update_url + '\'' +
                ", version_type=" + version_type +
                ", is_force=" + is_force +
                ", contents=" + contents +
                '}';
    }

    public static class ContentsDTO {
        public String id;
        public String yqs_app_version_id;
        public String version_content;

        public String getId() {
            return id;
        }

        public String getVersion_content() {
            return version_content;
        }

        public String getYqs_app_version_id() {
            return yqs_app_version_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVersion_content(String version_content) {
            this.version_content = version_content;
        }

        public void setYqs_app_version_id(String yqs_app_version_id) {
            this.yqs_app_version_id = yqs_app_version_id;
        }

        @Override
        public String toString() {
            return "ContentsDTO{" +
                    "id='" + id + '\'' +
                    ", yqs_app_version_id='" + yqs_app_version_id + '\'' +
                    ", version_content='" + version_content + '\'' +
                    '}';
        }
    }
}
