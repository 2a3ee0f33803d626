/*
 * Carousel entry holding link, picture, type and params strings, each with plain accessors. params
 * stays a raw String; nothing in this class turns it into the Params type declared below.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class HomeImgBooth { //轮播图对象

    public String avdLinkHref;
    public String avdPicurl;
    public String avdType;
    public String params;
    public String requestAvdType;

    public String getAvdLinkHref() {
        return avdLinkHref;
    }

    public String getAvdPicurl() {
        return avdPicurl;
    }

    public String getAvdType() {
        return avdType;
    }

    public String getParams() {
        return params;
    }

    public String getRequestAvdType() {
        return requestAvdType;
    }

    public void setAvdLinkHref(String avdLinkHref) {
        this.avdLinkHref = avdLinkHref;
    }

    public void setAvdPicurl(String avdPicurl) {
        this.avdPicurl = avdPicurl;
    }

    public void setAvdType(String avdType) {
        this.avdType = avdType;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRequestAvdType(String requestAvdType) {
        this.requestAvdType = requestAvdType;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing HomeImgBooth and is created as
     * outer.new Params(). It holds categoryId, id and type strings with plain accessors.
     */
    public class Params {
        public String categoryId;
        public String id;
        public String type;

        public String getCategoryId() {
            return categoryId;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
