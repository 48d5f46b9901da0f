/*
 * Shows the titles in list order, so a clicked position is also the index of that Video in the
 * list that was passed in.
 */
package com.meltanix.tut.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meltanix.tut.domain.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that shows one row per video, with its title.
 */
public class VideosListView extends ListView {

    public VideosListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideos(List<Video> videos) {
        List<String> titles = new ArrayList<String>();
        for (Video video : videos) {
            titles.add(video.getTitle());
        }
        // Each call replaces the whole adapter, so rows never pile up; an empty list gives an
        // adapter with no rows.
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles));
    }
}
