/*
 * Shows the splash layout for about three seconds on a background thread, then opens MenuActivity
 * and closes itself. onDestroy interrupts the wait.
 */
package com.meltanix.tut.ui.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixralor.msakfirstprojectscholar.R;

public class Splash extends Activity{

    private Thread logoTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

       logoTimer = new Thread() {
            public void run() {
                try {

                    // 30 sleeps of 100 ms hold the splash for about 3 s.
                    int elapsed = 0;
                    while (elapsed < 3000) {
                        sleep(100);
                        elapsed = elapsed + 100;
                    }

                    Intent welcomeIntent = new Intent(Splash.this, MenuActivity.class);
                    startActivity(welcomeIntent);
                    finish();

                } catch (InterruptedException e) {

                    // Reached when onDestroy interrupts the sleep first. MenuActivity is then not
                    // started, but the finally block still finishes the splash.
                    e.printStackTrace();

                } finally {

                    finish();
                }
            }
        };

        logoTimer.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the thread ends any pending sleep, so a splash destroyed early does not go
        // on to open the menu.
        logoTimer.interrupt();
    }
}
