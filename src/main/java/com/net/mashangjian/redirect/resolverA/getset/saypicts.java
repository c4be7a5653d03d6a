package com.net.mashangjian.redirect.resolverA.getset;

import java.io.Serializable;

/**
 * One picture handed to the image viewer: its address (pict) and its place in the list (url,
 * the index as text). Passed between screens in a Serializable list.
 */
public class saypicts implements Serializable {
    private String pict, url;

    public String getPict() {
        return pict;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
