/*
 * Holds one app update record as public strings with matching getters and setters. Being
 * Serializable, an instance can travel in a Bundle or Intent extra. Nothing here parses or
 * compares the values, so version and hash are opaque text to this class.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.io.Serializable;

public class AppUpdate implements Serializable {

    /**
     * Fields are public, so they can be read or written without the accessors.
     */
    public String hash;
    public String type;
    public String updateContent;
    public String updateTitle;
    public String updatebackupurl;
    public String url;
    public String version;

    public String getHash() {
        return hash;
    }

    public String getType() {
        return type;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdatebackupurl() {
        return updatebackupurl;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUpdatebackupurl(String updatebackupurl) {
        this.updatebackupurl = updatebackupurl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists every field, printing a null one as the text null; useful for logging.
     */
    @Override
    public String toString() {
        return "AppUpdate{" +
                "hash='" + hash + '\'' +
                ", type='" + type + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", updateTitle='" + updateTitle + '\'' +
                ", updatebackupurl='" + updatebackupurl + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
