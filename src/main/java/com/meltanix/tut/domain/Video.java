/*
 * A title and URL pair fixed at construction; being Serializable lets it travel inside a Library
 * in a Bundle.
 */
package com.meltanix.tut.domain;

import java.io.Serializable;

/**
 * A video or playlist: its title and the URL that plays it.
 */
public class Video implements Serializable {

    private String title;
    private String url;

    public Video(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
