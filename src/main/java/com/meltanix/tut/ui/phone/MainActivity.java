/*
 * Lists the videos found at the URL given in the video_url extra and shows banner and interstitial
 * ads. onCreate builds the interstitial, loads ads, then runs GetYouTubeUserVideosTask on a new
 * thread. The task's reply reaches populateListWithVideos through responseHandler, which fills the
 * list and makes each row open Player. The store button calls goToMarket.
 */
package com.meltanix.tut.ui.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.meltanix.tut.domain.Library;
import com.meltanix.tut.service.task.GetYouTubeUserVideosTask;
import com.meltanix.tut.ui.widget.VideosListView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixralor.msakfirstprojectscholar.R;

public class MainActivity extends Activity {

    private VideosListView listView;
    private InterstitialAd interstitial;
    Button favoriteBtn;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must be created before the first loadAds call, since loadAds calls loadAd and
        // setAdListener on this field.
        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

        // MenuActivity sets this extra on each launch it makes; another starter may leave it null,
        // and the null is passed on unchanged to the task.
        String videoUrl = getIntent().getStringExtra("video_url");

        this.listView = (VideosListView) findViewById(R.id.videosListView);

        // Configure the mAdView and load ads.
        loadAds();
        getUserYouTubeFeed(videoUrl);

        favoriteBtn = (Button) findViewById(R.id.favoritebtn);
        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMarket(MainActivity.this);
            }
        });

    }
    /**
     * onStart also runs after onCreate on a first launch, so a fresh start requests ads twice.
     * Each call also replaces the interstitial's listener.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Configure the mAdView and load ads.
        loadAds();
    }
    public void goToMarket(Context myContext) {
        Uri marketUri = Uri.parse("market://search?q=examplepublisher");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NEW_TASK lets the passed Context be any Context, not only an Activity, when starting the
        // store intent.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myContext.startActivity(myIntent);
    }

    public void getUserYouTubeFeed(String url) {

        // The task reads the URL on its own thread and is given responseHandler; a message sent
        // to it fills the list through populateListWithVideos on the main thread.
        GetYouTubeUserVideosTask getYouTubeVideosTask = new GetYouTubeUserVideosTask(responseHandler,url);
        new Thread(getYouTubeVideosTask).start();
    }

    private void loadAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial.loadAd(adRequest);
        // Show the interstitial as soon as it has loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * The message's Bundle must hold a Library under the key "Library". A missing entry makes lib
     * null, and the next line then throws.
     */
    private void populateListWithVideos(Message message) {
        final Library lib = (Library) message.getData().get("Library");
        listView.setVideos(lib.getVideos());

        // Set the click listener for the item
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Open the selected video in the player
                String url = lib.getVideos().get(position).getUrl();
                loadAds();

                Intent playerIntent = new Intent(MainActivity.this, Player.class);
                // The video's URL is sent under the key video_id.
                playerIntent.putExtra("video_id", url);
                MainActivity.this.startActivity(playerIntent);
            }
        };
        listView.setOnItemClickListener(listener);
    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there and
     * may touch the list view.
     */
    Handler responseHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            populateListWithVideos(message);
        }
    };

    @Override
    protected void onStop() {
        // Clearing the field does not change the reference already passed to a running task.
        responseHandler = null;
        super.onStop();
    }

}
