/*
 * Shows the twelve-sign picker screen. onCreate reads today's month and day once, loads a banner
 * ad, and wires each of twelve buttons to open HoroscopesContents. Every button sends the same
 * three extras: a sign name, the month and the day. The detail screen therefore receives the date
 * captured when this screen was created, not the moment of the click. The sign names sent here
 * must match the case labels HoroscopesContents switches on; any other name falls into its default
 * branch and becomes sign number 13.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class Horoscopes extends Activity {

    /**
     * Only used inside onCreate to read the date. It is kept as a field but never consulted
     * afterwards.
     */
    Calendar calendar;

    /**
     * star1 to star12 are bound in onCreate to the ids mStar1 to mStar12. Each gets a listener
     * that sends a fixed sign name, starting with Aquarius on star1 and following the zodiac order
     * through Capricorn on star12.
     */
    Button star1;
    Button star2;
    Button star3;
    Button star4;
    Button star5;
    Button star6;
    Button star7;
    Button star8;
    Button star9;
    Button star10;
    Button star11;
    Button star12;

    /**
     * calendarMonth is zero-based as returned by Calendar.MONTH, so January is 0 and December is
     * 11; calendarDay starts at 1. Both are captured once in onCreate and read by every click
     * listener.
     */
    int calendarMonth;
    int calendarDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, otherwise those lookups find
        // no views.
        setContentView(R.layout.horoscopes);

        calendar = Calendar.getInstance();

        // Example: if onCreate runs on the 12th of May, calendarMonth becomes 4 and calendarDay
        // becomes 12, and exactly these numbers travel in the extras.
        calendarMonth = calendar.get(Calendar.MONTH);
        calendarDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Initializes the Mobile Ads SDK with the application context before the banner below
        // requests its ad.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");


        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // A default request with no extra settings. The ad loads asynchronously, so wiring the
        // buttons below does not wait for it.
        mAdView.loadAd(adRequest);

        // Each cast assumes the id names a Button in the horoscopes layout; any other view type
        // there would throw ClassCastException at this point.
        star1 = (Button)findViewById(R.id.mStar1);
        star2 = (Button)findViewById(R.id.mStar2);
        star3 = (Button)findViewById(R.id.mStar3);
        star4 = (Button)findViewById(R.id.mStar4);
        star5 = (Button)findViewById(R.id.mStar5);
        star6 = (Button)findViewById(R.id.mStar6);
        star7 = (Button)findViewById(R.id.mStar7);
        star8 = (Button)findViewById(R.id.mStar8);
        star9 = (Button)findViewById(R.id.mStar9);
        star10 = (Button)findViewById(R.id.mStar10);
        star11 = (Button)findViewById(R.id.mStar11);
        star12 = (Button)findViewById(R.id.mStar12);

        // A fresh intent is built on every click. The sign string is the key HoroscopesContents
        // maps to its sign number, so Aquarius here becomes 1 there.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                // With CLEAR_TOP and SINGLE_TOP, an existing HoroscopesContents already in the
                // task has the activities above it cleared and receives this intent through
                // onNewIntent instead of being created again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                intent.putExtra("star","Aquarius");
                // HoroscopesContents reads monthValue and dayValue with getIntExtra, so they must
                // stay int extras; any other type would make it fall back to its default values.
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                // This screen is not finished, so Back from the detail screen returns to the sign
                // list.
                startActivity(intent);
            }
        });

        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Pisces maps to sign number 2 and drawable star2 on the detail screen.
                intent.putExtra("star","Pisces");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Aries maps to number 3; from here each button's sign number equals its button
                // index.
                intent.putExtra("star","Aries");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Taurus maps to number 4.
                intent.putExtra("star","Taurus");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Gemini maps to number 5.
                intent.putExtra("star","Gemini");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Cancer maps to number 6.
                intent.putExtra("star","Cancer");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Leo maps to number 7.
                intent.putExtra("star","Leo");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Virgo maps to number 8.
                intent.putExtra("star","Virgo");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Libra maps to number 9.
                intent.putExtra("star","Libra");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Scorpio maps to number 10.
                intent.putExtra("star","Scorpio");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);
            }
        });

        star11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Sagittarius maps to number 11.
                intent.putExtra("star","Sagittarius");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);

            }
        });

        star12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HoroscopesContents.java로 연결 Intent

                Intent intent = new Intent(Horoscopes.this, HoroscopesContents.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Capricorn maps to number 12, the last of the twelve recognised names.
                intent.putExtra("star","Capricorn");
                intent.putExtra("monthValue", calendarMonth);
                intent.putExtra("dayValue", calendarDay);

                startActivity(intent);

            }
        });


    }
}
