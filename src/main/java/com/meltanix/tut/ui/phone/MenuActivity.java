/*
 * Menu screen whose six tiles and store button share one click handler. onCreate finds the views
 * and registers the activity as their listener. onClick chooses by view id: it either opens a
 * store search through goToMarket or starts MainActivity with a YouTube search URL in the
 * video_url extra, one channel per tile.
 */
package com.meltanix.tut.ui.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixralor.msakfirstprojectscholar.R;

public class MenuActivity extends Activity implements  View.OnClickListener{

    /**
     * Each tile must exist in the menu layout, or its setOnClickListener call below throws on a
     * null view.
     */
    LinearLayout LL1,LL2,LL3,LL4,LL5,LL6;
    Button favoriteBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        LL1  = (LinearLayout) findViewById(R.id.LL1);
        LL2  = (LinearLayout) findViewById(R.id.LL2);
        LL3  = (LinearLayout) findViewById(R.id.LL3);
        LL4  = (LinearLayout) findViewById(R.id.LL4);
        LL5  = (LinearLayout) findViewById(R.id.LL5);
        LL6  = (LinearLayout) findViewById(R.id.LL6);
        favoriteBtn = (Button) findViewById(R.id.favoritebtn);
        // Registering the activity once for all seven views keeps the routing in onClick's switch.
        favoriteBtn.setOnClickListener(this);
        LL1.setOnClickListener(this);
        LL2.setOnClickListener(this);
        LL3.setOnClickListener(this);
        LL4.setOnClickListener(this);
        LL5.setOnClickListener(this);
        LL6.setOnClickListener(this);
    }

    public void onClick(View v) {
        int viewID = v.getId();
        Intent newIntent = new Intent(this,MainActivity.class);
        // Every view registered in onCreate has a case below; any other id does nothing.
        switch (viewID){
            case R.id.favoritebtn :
                goToMarket(this);
                break;
            case R.id.LL1:{
                // Each tile's URL asks the YouTube Data API search for up to 50 videos and
                // playlists of one channel, newest first. The six tiles differ only in channelId.
                newIntent.putExtra("video_url","https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=UCuKy1M8xgK3sK1ctT7CqzeQ&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY");
                // MainActivity reads this URL in onCreate and fetches the list itself.
                startActivity(newIntent);
                break;
            }
            case R.id.LL2:{
                newIntent.putExtra("video_url","https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=UCS3AmOUbJmA2F75hVtBppew&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY");
                startActivity(newIntent);
                break;
            }
            case R.id.LL3:{
                newIntent.putExtra("video_url","https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=UCWTFI3nFGoZKFsV_wIJ4Wdw&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY");
                startActivity(newIntent);
                break;
            }
            case R.id.LL4: {
                newIntent.putExtra("video_url","https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=UCTloYpNQkCRv4JYcSCZ3JrQ&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY");
                startActivity(newIntent);
                break;
            }
            case R.id.LL5:{
                newIntent.putExtra("video_url","https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=UCfSmrkM_OGTFMR4kkFxrNDQ&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY");
                startActivity(newIntent);
                break;
            }
            case R.id.LL6:{
                newIntent.putExtra("video_url","https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=UCVckSGk2DsmcF37T3UDRBEQ&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY");
                startActivity(newIntent);
                break;
            }
        }
    }
    /**
     * Same store search as MainActivity.goToMarket; NEW_TASK lets any Context start it.
     */
    public void goToMarket(Context myContext) {
        Uri marketUri = Uri.parse("market://search?q=examplepublisher");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myContext.startActivity(myIntent);
    }

}
