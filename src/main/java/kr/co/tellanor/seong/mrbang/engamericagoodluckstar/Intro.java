/*
 * Splash screen shown for one second, after which it opens MainActivity with a fade and finishes,
 * so Back from MainActivity does not return here. Pressing Back during the delay removes the
 * pending runnable so MainActivity is not launched.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Intro extends Activity {
    Handler h;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.intro);

        h = new Handler();

        h.postDelayed(mrun, 1000);

    }

    Runnable mrun = new Runnable()
    {

        public void run()
        {
            Intent i = new Intent(Intro.this, MainActivity.class);
            startActivity(i);

            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    };


    @Override
    public void onBackPressed(){
        super.onBackPressed();
        h.removeCallbacks(mrun);
    }
}
