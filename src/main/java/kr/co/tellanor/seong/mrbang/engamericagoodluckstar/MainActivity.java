package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

/**
 * Main screen opened by Intro. Its pager holds the six lottery tabs built by MyLotteryPagerAdapter,
 * and its two buttons open the horoscope and Chinese zodiac screens.
 */
public class MainActivity extends FragmentActivity {

    ViewPager pager;

    Button horoscopesButton;
    Button chineseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pager = (ViewPager) findViewById(R.id.pager);
        // Six tabs: POWERBALL, MEGA Millions, SuperLotto Plus, Fantasy 5, Daily 4 and Daily 3.
        pager.setAdapter(new MyLotteryPagerAdapter(getSupportFragmentManager(), 6));

        horoscopesButton = (Button) findViewById(R.id.horoscopes_button);
        chineseButton = (Button) findViewById(R.id.chinese_button);

        horoscopesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Horoscopes.class));
            }
        });

        chineseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Chinese.class));
            }
        });
    }
}
