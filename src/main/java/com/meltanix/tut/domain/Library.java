/*
 * Carries a video list as one Serializable value that fits in a Bundle; the list is kept as given,
 * not copied.
 */
package com.meltanix.tut.domain;

import java.io.Serializable;
import java.util.List;

/**
 * The videos of one channel, as read by GetYouTubeUserVideosTask.
 */
public class Library implements Serializable {

    private List<Video> videos;

    public Library(List<Video> videos) {
        this.videos = videos;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
