/*
 * Shows one sign's daily reading. onCreate takes the sign name and date from the launching intent,
 * turns the name into a sign number and a drawable, and starts a background thread. That thread
 * posts the sign number and date to a web endpoint. The reply returns to the UI thread through a
 * Handler, and printStar splits it on slashes into up to six sections for six text views. A share
 * button copies a bundled image into the external cache and offers it, together with the first
 * section, to matching WhatsApp, Twitter and Gmail activities.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HoroscopesContents extends Activity {

    /**
     * calendarMonth stays zero-based as sent by Horoscopes; both values go into the request body
     * unchanged.
     */
    int calendarMonth;
    int calendarDay;

    TextView horoscopesName;
    ImageView horoscopesImg;
    /**
     * Starts as the sign name; setHoroscopesImgName then replaces it with a drawable name such as
     * star7.
     */
    String changeHoroscopesCurrent;
    TextView horoscopesDate;

    Button whatsApp;
    /**
     * Holds the first reply section for sharing. printStar writes it on the UI thread, and the
     * share click reads it on the same thread.
     */
    String whatsAppContent = "";


    /**
     * content holds the reply split on slashes, and subContent holds the current section split on
     * dots; both are overwritten for every section.
     */
    String content[];
    String subContent[];

    TextView horoscopeContent;
    TextView singleLove;
    TextView coupleLove;
    TextView work;
    TextView finance;
    TextView food;

    StringBuffer buffer;
    /**
     * Created on the UI thread in onCreate, so runnables posted to it from Starthread run on the
     * UI thread.
     */
    Handler handler;

    /**
     * Sign number 1 to 12 in the order Aquarius to Capricorn, or 13 for any other name; sent as
     * the first request field.
     */
    int starNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horoscopes_contents);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The displayed date comes from the device clock in month-day-year form, independent of
        // the month and day extras, which only feed the request.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        Date currentDate = new Date();
        String dateNow = formatter.format(currentDate);

        horoscopesDate = (TextView) findViewById(R.id.horoscopes_date);
        horoscopesDate.setText(dateNow);


        horoscopesName = (TextView) findViewById(R.id.horoscopes_name);
        Intent intent = getIntent();

        // The star extra must be present, because the switch below throws NullPointerException on
        // a null String.
        String horoscopesCurrent = intent.getStringExtra("star");

        horoscopesName.setText(horoscopesCurrent);

        // The defaults 1 and 7 apply only when the extras are absent; Horoscopes always sends
        // both.
        calendarMonth = intent.getIntExtra("monthValue", 1);
        calendarDay = intent.getIntExtra("dayValue", 7);


        // Example: Leo gives starNo 7, and any name outside the twelve cases gives 13.
        switch (horoscopesCurrent) {
            case "Aquarius":
                starNo = 1;
                break;
            case "Pisces":
                starNo = 2;
                break;
            case "Aries":
                starNo = 3;
                break;
            case "Taurus":
                starNo = 4;
                break;
            case "Gemini":
                starNo = 5;
                break;
            case "Cancer":
                starNo = 6;
                break;
            case "Leo":
                starNo = 7;
                break;
            case "Virgo":
                starNo = 8;
                break;
            case "Libra":
                starNo = 9;
                break;
            case "Scorpio":
                starNo = 10;
                break;
            case "Sagittarius":
                starNo = 11;
                break;
            case "Capricorn":
                starNo = 12;
                break;
            default:
                starNo = 13;
                break;
        }

        horoscopesImg = (ImageView) findViewById(R.id.horoscopes_img);

        changeHoroscopesCurrent = horoscopesCurrent;

        // After this call changeHoroscopesCurrent holds the drawable name, not the sign name.
        setHoroscopesImgName(changeHoroscopesCurrent);

        horoscopeContent = (TextView) findViewById(R.id.horoscopes_content);
        singleLove = (TextView) findViewById(R.id.single_love);
        coupleLove = (TextView) findViewById(R.id.couple_love);
        work = (TextView) findViewById(R.id.work);
        finance = (TextView) findViewById(R.id.finance);
        food = (TextView) findViewById(R.id.food);


        whatsApp = (Button) findViewById((R.id.horoscopes_whatsApp));
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPackageManager();

                try {
                    //Add the targeted intents in the list
                    List<Intent> targetedShareIntents = new ArrayList<>();

                    // getShareIntent returns null when no installed activity matches the keyword,
                    // so only matched apps are collected, in the order WhatsApp, Twitter, Gmail.
                    Intent whatsappIntent = getShareIntent("whatsapp", "Lucky ♣ Lottery", "♣Today's horoscope \n\n" + whatsAppContent);

                    if (whatsappIntent != null) {
                        targetedShareIntents.add(whatsappIntent);
                    }

                    whatsappIntent = getShareIntent("twitter", "Lucky ♣ Lottery", "♣Today's horoscope \n\n" + whatsAppContent);

                    if (whatsappIntent != null) {
                        targetedShareIntents.add(whatsappIntent);
                    }

                    whatsappIntent = getShareIntent("gmail", "Lucky ♣ Lottery", "♣Today's horoscope \n\n" + whatsAppContent);

                    if (whatsappIntent != null) {
                        targetedShareIntents.add(whatsappIntent);
                    }

                    // The first collected intent becomes the chooser's base and the rest become
                    // initial intents. With nothing collected, remove(0) throws
                    // IndexOutOfBoundsException and the catch shows the toast.
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

                    startActivity(chooserIntent);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "You have not been Installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Must exist before the thread starts, because printStar posts to it from the worker
        // thread.
        handler = new Handler();

        // Network work runs off the UI thread. starNo, calendarMonth and calendarDay, which the
        // thread reads, are all assigned above before start().
        Starthread thread = new Starthread();
        thread.start();

    }

    /**
     * Builds an image ACTION_SEND intent aimed at the first resolvable activity whose lowercased
     * package or class name contains type, for example gmail. It first copies the image to the
     * cache, then adds the subject, the image stream, and the text followed by a store line
     * carrying this app's package name. Returns null when nothing matches, when no activity
     * handles image sends, or on any exception.
     */
    private Intent getShareIntent(String type, String subject, String text) {
        boolean found = false;
        Intent share = null;
        try {
            // The cache file is rewritten on every call, once per share target.
            String path = saveCache(R.drawable.share_image11);

            share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/*");


            // gets the list of intents that can be loaded.
            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
            System.out.println("resinfo: " + resInfo);
            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    // Matching is by substring, so the first listed activity containing the
                    // keyword wins and the loop stops.
                    if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type)) {

                        String namePackage = this.getApplicationContext().getPackageName();
                        String sAux = "\n" + "♣ Check your lucky ♣\n\n";
                        sAux = sAux + "https://play.google.com/store/apps/details?id=" + namePackage + "\n\n";

                        share.setPackage(namePackage);
                        share.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

                        share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + path));
                        share.putExtra(android.content.Intent.EXTRA_TEXT, text + "\n\n" + sAux);

                        // Pins the intent to the matched app's package, replacing the value set
                        // above.
                        share.setPackage(info.activityInfo.packageName);
                        found = true;
                        break;
                    }
                }
                if (!found)
                    return null;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return share;
    }

    /**
     * Copies a resource's raw bytes into logo1.png in the external cache directory, 256 bytes at a
     * time, and returns that file's path. Each call overwrites the same file, and any failure
     * makes it return an empty path.
     */
    private String saveCache(int resID) {
        String path = "";
        try {
            InputStream is = this.getResources().openRawResource(resID);
            File fileTemp = getApplicationContext().getExternalCacheDir();

            File downloadingMediaFile = new File(fileTemp, "logo1.png");

            byte[] buf = new byte[256];
            FileOutputStream f = new FileOutputStream(downloadingMediaFile);
            do {
                int rd = is.read(buf, 0, 256);
                // A return of -1 marks end of stream; a return of 0 is also treated as the end.
                if (rd == -1 || rd == 0) {
                    break;
                }
                f.write(buf, 0, rd);
            } while (true);

            is.close();
            f.close();
            path = downloadingMediaFile.getPath();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return path;
    }

    /**
     * Worker thread that POSTs the request, gathers the reply and hands it to printStar. Any
     * exception is only printed, and the views keep their current text.
     */
    class Starthread extends Thread {

        @Override
        public void run() {
            try {

                StringBuilder output = new StringBuilder();

                //데이터 POST 방식으로 설정

                URL url = new URL("http://horoscope.example/eng/eng_star.php");

                buffer = new StringBuffer();
                // The body is one form field. Example: Leo on the 12th of May gives
                // starString=7/4/12, since the month is zero-based.
                buffer.append("starString")
                        .append("=")
                        .append(starNo)
                        .append("/")
                        .append(calendarMonth)
                        .append("/")
                        .append(calendarDay);

                HttpURLConnection con = (HttpURLConnection) url.openConnection();

                con.setDoInput(true);
                con.setDoOutput(true);
                // A connect attempt gives up after 15 seconds and throws, and the catch below
                // absorbs the exception.
                con.setConnectTimeout(15000);
                con.setRequestMethod("POST");

                PrintWriter writer = new PrintWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
                writer.write(buffer.toString());
                // Flushing pushes the body out; getResponseCode then completes the exchange.
                writer.flush();

                // Only a 200 reply is read into output.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // 연결 성공
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(con.getInputStream(), "UTF-8")
                    );

                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        // readLine strips line endings, so each line gets a newline appended here;
                        // trim below removes the final one.
                        output.append(line + "\n");

                    }

                    reader.close();
                    con.disconnect();

                }

                String result = output.toString().trim();

                printStar(result);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on the UI thread via handler. Sections from the slash split map as follows: 0 is the
     * main reading (also kept for sharing), 1 is single love, 2 is couple love, 3 is finance, 4 is
     * work and 5 is food. Extra sections are ignored, and missing ones leave their views
     * unchanged.
     */
    private void printStar(final String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                content = data.split("/");

                for (int i = 0; i < content.length; i++) {
                    if (i == 0) {
                        String androidstring = String.valueOf(content[i]);

                        whatsAppContent = androidstring;

                        // Example: "Good day. Stay calm." splits into "Good day" and " Stay calm",
                        // because split drops the trailing empty piece. It is then shown as "▶Good
                        // day." and "▶ Stay calm." on separate lines.
                        subContent = androidstring.split("\\.");

                        String sub = "";

                        for (int j = 0; j < subContent.length; j++) {

                            sub += "▶" + subContent[j] + ".\n";

                        }
                        horoscopeContent.setText(sub);


                    } else if (i == 1) {
                        String androidstring = String.valueOf(content[i]);
                        subContent = androidstring.split("\\.");

                        String sub = "";

                        for (int j = 0; j < subContent.length; j++) {

                            sub += "▶" + subContent[j] + ".\n";

                        }

                        singleLove.setText(sub);


                    } else if (i == 2) {
                        String androidstring = String.valueOf(content[i]);
                        subContent = androidstring.split("\\.");

                        String sub = "";

                        for (int j = 0; j < subContent.length; j++) {

                            sub += "▶" + subContent[j] + ".\n";

                        }

                        coupleLove.setText(sub);

                    } else if (i == 3) {
                        String androidstring = String.valueOf(content[i]);
                        subContent = androidstring.split("\\.");

                        String sub = "";

                        for (int j = 0; j < subContent.length; j++) {

                            sub += "▶" + subContent[j] + ".\n";

                        }

                        finance.setText(sub);

                    } else if (i == 4) {
                        String androidstring = String.valueOf(content[i]);
                        subContent = androidstring.split("\\.");

                        String sub = "";

                        for (int j = 0; j < subContent.length; j++) {

                            sub += "▶" + subContent[j] + ".\n";

                        }

                        work.setText(sub);


                    } else if (i == 5) {
                        String androidstring = String.valueOf(content[i]);
                        subContent = androidstring.split("\\.");

                        String sub = "";

                        for (int j = 0; j < subContent.length; j++) {

                            sub += "▶" + subContent[j] + ".\n";

                        }

                        food.setText(sub);


                    }

                }
            }
        });

    }


    /**
     * Maps the sign name to drawable names star1 to star12, using the same numbering as starNo,
     * and shows that image. A name outside the twelve cases stays as it is and is looked up as a
     * drawable name itself.
     */
    private void setHoroscopesImgName(String data) {
        switch (data) {
            case "Aries":
                changeHoroscopesCurrent = "star3";
                break;
            case "Taurus":
                changeHoroscopesCurrent = "star4";
                break;
            case "Gemini":
                changeHoroscopesCurrent = "star5";
                break;
            case "Cancer":
                changeHoroscopesCurrent = "star6";
                break;
            case "Leo":
                changeHoroscopesCurrent = "star7";
                break;
            case "Virgo":
                changeHoroscopesCurrent = "star8";
                break;
            case "Libra":
                changeHoroscopesCurrent = "star9";
                break;
            case "Scorpio":
                changeHoroscopesCurrent = "star10";
                break;
            case "Sagittarius":
                changeHoroscopesCurrent = "star11";
                break;
            case "Capricorn":
                changeHoroscopesCurrent = "star12";
                break;
            case "Aquarius":
                changeHoroscopesCurrent = "star1";
                break;
            case "Pisces":
                changeHoroscopesCurrent = "star2";
                break;
        }

        horoscopesImg.setImageResource(horoscopesImgSet(changeHoroscopesCurrent));
    }


    /**
     * Resolves a drawable name to its resource id at run time in this package; getIdentifier
     * returns 0 when no such drawable exists.
     */
    private int horoscopesImgSet(String value) {
        String packName = this.getPackageName();
        String resName = "@drawable/" + value;
        int resID = getResources().getIdentifier(resName, "drawable", packName);
        return resID;
    }

}
