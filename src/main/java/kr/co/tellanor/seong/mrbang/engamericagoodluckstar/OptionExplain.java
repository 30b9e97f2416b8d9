/*
 * Shows one explanation screen built entirely from the launching Intent's extras. After loading an
 * ad banner, it puts the TOPIC and CONTENT strings into two text views. CATEGORY ("power" or
 * "mega") then picks the image set, and FLAG picks the picture within it. Any other category or
 * flag leaves the image view as the layout defines it.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class OptionExplain extends Activity {

    TextView explainTopic;
    TextView explainContent;
    ImageView explainImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.option_explain);

        // The ad banner is initialized and loaded before the explanation views are filled, so the
        // ad request does not depend on the extras.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        explainTopic = (TextView) findViewById(R.id.explain_topic);
        explainContent = (TextView) findViewById(R.id.explain_content);
        explainImg = (ImageView) findViewById(R.id.explain_img);

        Intent intent = getIntent();
        String topic = intent.getStringExtra("TOPIC");
        String content = intent.getStringExtra("CONTENT");
        String category = intent.getStringExtra("CATEGORY");
        // A missing FLAG extra reads as 0, which matches no case below, so no image is set.
        int flag = intent.getIntExtra("FLAG",0);

        explainTopic.setText(topic);
        explainContent.setText(content);

        // Only flags 1 to 4 map to a picture; for example, category "power" with flag 3 shows
        // powerball_explain3.
        if(category.equals("power") == true) {
            switch (flag) {
                case 1:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.powerball_explain1));
                    break;
                case 2:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.powerball_explain2));
                    break;
                case 3:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.powerball_explain3));
                    break;
                case 4:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.powerball_explain4));
                    break;
            }
        }

        // This check runs separately from the "power" one, but a category string can match at most
        // one of them, so only one image is ever set.
        if(category.equals("mega") == true) {
            switch (flag) {
                case 1:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.megaball_explain1));
                    break;
                case 2:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.megaball_explain2));
                    break;
                case 3:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.megaball_explain3));
                    break;
                case 4:
                    explainImg.setImageDrawable(getResources().getDrawable(R.drawable.megaball_explain4));
                    break;
            }
        }

    }
}
