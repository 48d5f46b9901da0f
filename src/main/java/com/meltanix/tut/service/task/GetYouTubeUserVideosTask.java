/*
 * Reads the whole response in one call, turns each entry of its items array into a Video with a
 * watch or playlist link, and wraps them in a Library. The Handler delivers the Message on its own
 * looper's thread, where the receiver must read the same key. run() blocks on network I/O, so it
 * belongs on a worker thread.
 */
package com.meltanix.tut.service.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meltanix.tut.domain.Library;
import com.meltanix.tut.domain.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads a YouTube Data API v3 search response from the given URL and sends the handler a Message
 * holding the Library under "Library". On an error it logs it and sends nothing.
 */
public class GetYouTubeUserVideosTask implements Runnable {

    private static final String TAG = "GetYouTubeUserVideos";

    private final Handler replyTo;
    private final String url;

    public GetYouTubeUserVideosTask(Handler replyTo, String url) {
        this.replyTo = replyTo;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty body makes next() throw, and the catch logs it.
            Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
            String body = scanner.next();
            scanner.close();
            JSONArray items = new JSONObject(body).getJSONArray("items");
            List<Video> videos = new ArrayList<Video>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject id = item.getJSONObject("id");
                // An id without videoId must hold playlistId; an id with neither makes getString
                // throw, which drops the whole list and sends nothing.
                String videoUrl = id.has("videoId")
                        ? "https://www.youtube.com/watch?v=" + id.getString("videoId")
                        : "https://www.youtube.com/playlist?list=" + id.getString("playlistId");
                videos.add(new Video(item.getJSONObject("snippet").getString("title"), videoUrl));
            }
            Bundle data = new Bundle();
            data.putSerializable("Library", new Library(videos));
            Message message = Message.obtain();
            message.setData(data);
            replyTo.sendMessage(message);
        } catch (Exception e) {
            Log.e(TAG, "Could not read videos from " + url, e);
        }
    }
}
