/*
 * Shows the daily reading for one zodiac animal passed in by Chinese, and lets the user share it.
 * onCreate reads the animal name, month and day extras, shows today's date, turns the name into an
 * index for the server and a drawable for the picture, wires the share button and starts
 * ChineseThread. That thread POSTs the index, month and day to a web script and hands the response
 * to printChinese. printChinese switches to the main thread through the Handler, stores the text
 * for sharing and shows it one sentence per line. animalNo, calendarMonth and calendarDay are set
 * before the thread starts, and the thread only reads them.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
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

public class ChineseContents extends Activity  {

    String[] content;
    String[] subContent;

    TextView chineseName;
    TextView chineseDate;
    TextView chineseContent;
    ImageView chineseImg;

    /**
     * Starts as the animal name and is overwritten with a drawable name by setChineseImgName.
     */
    String changeChineseCurrent;
    /**
     * Created in onCreate on the main thread, so posted runnables run there; it must exist before
     * ChineseThread starts because printChinese uses it.
     */
    Handler handler;
    /**
     * Holds the request body; it is built on the background thread.
     */
    StringBuffer buffer;
    Button whatsApp;
    /**
     * Written on the main thread in printChinese and read by the share click listener, which also
     * runs on the main thread.
     */
    String whatsAppContent = "";

    /**
     * Index 0 to 11 in Rat-to-Pig order, sent to the server; it is not the year-modulo-12 number
     * used by Chinese.
     */
    int animalNo;
    /**
     * Zero-based month as passed by Chinese, forwarded unchanged in the request.
     */
    int calendarMonth;
    int calendarDay;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chinese_contents);

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The displayed date is formatted month, day, year with dashes, for example 03-15-2024; it
        // does not use the month and day extras.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        Date date = new Date();
        String dateNow = dateFormat.format(date);

        chineseDate = (TextView)findViewById(R.id.chinese_date);
        chineseDate.setText(dateNow);

        chineseName = (TextView)findViewById(R.id.chinese_name);
        Intent i = getIntent();
        // A missing "animal" extra gives null here, and the switch below then throws
        // NullPointerException, as switching on a null String does.
        String chineseCurrent = i.getStringExtra("animal");
        chineseName.setText(chineseCurrent);

        // Set Month, Day from Chinese Main
        calendarMonth = i.getIntExtra("monthValue", 0);
        // When the extras are missing, month falls back to 0 and day to 5.
        calendarDay = i.getIntExtra("dayValue", 5);

        // A name that matches no case leaves animalNo at its default 0, the same index as Rat.
        switch(chineseCurrent){
            case "Rat" : animalNo = 0; break;
            case "Ox": animalNo = 1; break;
            case "Tiger": animalNo = 2; break;
            case "Rabbit": animalNo = 3; break;
            case "Dragon": animalNo = 4; break;
            case "Snake": animalNo = 5; break;
            case "Horse": animalNo = 6; break;
            case "Sheep": animalNo = 7; break;
            case "Monkey": animalNo = 8; break;
            case "Rooster": animalNo = 9; break;
            case "Dog" : animalNo = 10; break;
            case "Pig": animalNo = 11; break;
        }

        chineseImg = (ImageView) findViewById(R.id.chinese_img);
        // Seeds the field with the animal name; setChineseImgName replaces it, and keeps the plain
        // name if no case matches.
        changeChineseCurrent = chineseCurrent;
        setChineseImgName(changeChineseCurrent);

        chineseContent =(TextView)findViewById(R.id.chinese_content);
        // Lets long responses scroll inside the TextView.
        chineseContent.setMovementMethod(new ScrollingMovementMethod());

        whatsApp = (Button)findViewById(R.id.whatsApp);
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPackageManager();

                try {
                    // Holds up to three per-app intents, one per name searched for. getShareIntent
                    // returns null when no installed app matches, so the list keeps only the apps
                    // found, in search order.
                    List<Intent> targetedShareIntents = new ArrayList<Intent>();

                    Intent shareIntent = getShareIntent("whatsapp", "Lucky \u2663 Lottery", "\u2663Today's horoscope \n\n"+ whatsAppContent);
                    if (shareIntent != null) {
                        targetedShareIntents.add(shareIntent);
                    }

                    shareIntent = getShareIntent("twitter", "Lucky \u2663 Lottery", "\u2663Today's horoscope \n\n"+ whatsAppContent);
                    if (shareIntent != null) {
                        targetedShareIntents.add(shareIntent);
                    }
                    shareIntent = getShareIntent("gmail", "Lucky \u2663 Lottery", "\u2663Today's horoscope \n\n"+ whatsAppContent);
                    if (shareIntent != null) {
                        targetedShareIntents.add(shareIntent);
                    }

                    // Throws when no target app was found, which shows the toast below
                    Intent chooserIntent = Intent.createChooser(
                            targetedShareIntents.remove(0), "Share" );
                    // The chooser gets the first found intent as its main target, and the
                    // remaining ones are added as extra entries.
                    chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            targetedShareIntents.toArray(new Parcelable[]{}));

                    startActivity(chooserIntent);

                }catch(Exception e){
                    // Also shown when any other step of building the chooser throws.
                    Toast.makeText(getApplicationContext(), "You have not been Installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        handler = new Handler();
        // Started last, after animalNo, calendarMonth and calendarDay are set, because run reads
        // them to build the body.
        ChineseThread chineseThread = new ChineseThread();
        chineseThread.start();
    }

    /**
     * Makes the single network request off the main thread; it touches no views itself and passes
     * the result through printChinese.
     */
    class ChineseThread extends Thread{
        @Override
        public void run(){
            try{
                StringBuilder   outputBuilder   = new StringBuilder();
                URL             url;
                HttpURLConnection   conn;
                BufferedReader      reader;
                PrintWriter         writer;
                String              line;
                int                 resCode;
                String              output;

                url = new URL("http://horoscope-server.example/eng/eng_chinese.php");
                buffer = new StringBuffer();

                // For example, Dragon (animalNo 4) on 15 March (calendarMonth 2) gives the body
                // sendAnimal=4/2/15. It holds only digits and separators, so no form encoding is
                // applied.
                buffer.append("sendAnimal").append("=").append(animalNo)
                        .append("/").append(calendarMonth).append("/").append(calendarDay);

                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Only the connection attempt is bounded, at 15 seconds; a timeout throws into the
                // catch below and no text is shown.
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");

                writer = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                writer.write(buffer.toString());
                writer.flush();

                // Sends the written body and waits for the status line.
                resCode = conn.getResponseCode();

                // For any other status the builder stays empty, and printChinese still runs with
                // an empty string.
                if(resCode == HttpURLConnection.HTTP_OK) {
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    while ((line = reader.readLine()) != null){
                        outputBuilder.append(line + "\n");
                    }
                    reader.close();
                    conn.disconnect();
                }
                // trim removes the newline appended after the last line.
                output = outputBuilder.toString().trim();
                printChinese(output);

            }catch(Exception e){e.printStackTrace();}
        }
    }

    /**
     * Can be called from the background thread because every view and field update happens inside
     * the posted runnable.
     */
    private void printChinese(final String data){
        handler.post(new Runnable(){
            @Override
            public void run(){
                String dataplus = "";
                // This is the share text. It stays empty until a response has arrived.
                whatsAppContent = data;

                // Splits on each literal period. For example, "Be calm. Rest." yields "Be calm"
                // and " Rest", shown as two marked lines that each end with a period. An empty
                // string yields one marked line holding only a period.
                String[] subContent = data.split("\\.");
                for(int i=0; i<subContent.length;i++){
                    dataplus += "\u25B6"+subContent[i]+".\n";
                }
                chineseContent.setText(dataplus);
            }
        });
    }


    /**
     * getIdentifier returns 0 when no drawable of that name exists in this package.
     */
    private int chineseImgSet(String value){
        String packName = this.getPackageName();
        String resName = "@drawable/" + value;

        int resID = getResources().getIdentifier(resName, "drawable", packName);

        return resID;
    }

    /**
     * Names map to animal1 through animal12 in Rat-to-Pig order, the same numbering as the button
     * ids in Chinese.
     */
    private void setChineseImgName(String data){
        switch(data){
            case "Rat" :  changeChineseCurrent =  "animal1";break;
            case "Ox" : changeChineseCurrent =  "animal2";break;
            case "Tiger" : changeChineseCurrent =  "animal3";break;
            case "Rabbit" : changeChineseCurrent =  "animal4";break;
            case "Dragon" : changeChineseCurrent =  "animal5";break;
            case "Snake" : changeChineseCurrent =  "animal6";break;
            case "Horse" : changeChineseCurrent =  "animal7";break;
            case "Sheep" : changeChineseCurrent =  "animal8";break;
            case "Monkey" : changeChineseCurrent =  "animal9";break;
            case "Rooster" : changeChineseCurrent =  "animal10";break;
            case "Dog" : changeChineseCurrent =  "animal11";break;
            case "Pig" : changeChineseCurrent =  "animal12";break;
        }
        chineseImg.setImageResource(chineseImgSet(changeChineseCurrent));
    }

    /**
     * Returns an ACTION_SEND intent aimed at the first app whose lowercased package or activity
     * name contains type, carrying the subject, the text plus a store link, and the cached image.
     * It returns null when no app handles image sends, none matches, or any step throws.
     */
    private Intent getShareIntent(String type,String subject,String text){
        boolean found = false;
        try {
            // Rewrites the same cache file on every call, so each of the three calls in the click
            // listener copies the image again.
            String imagePath = saveCache(R.drawable.share_image11);

            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/*");
            List<ResolveInfo> resInfo = this.getPackageManager().queryIntentActivities(share, 0);
            System.out.println("resinfo: " + resInfo);
            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    if (info.activityInfo.packageName.toLowerCase().contains(type) ||
                            info.activityInfo.name.toLowerCase().contains(type)) {

                        String appPackageName = getApplicationContext().getPackageName();

                        share.setPackage(appPackageName);

                        String sAux = "\n"+"\u2663 Check your lucky \u2663"+"\n\n";
                        // The store link is built from this app's own package name.
                        sAux = sAux + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";

                        share.putExtra(android.content.Intent.EXTRA_SUBJECT,  subject);
                        share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));

                        share.putExtra(android.content.Intent.EXTRA_TEXT,   text +
                                "\n\n" + sAux );

                        // Setting the matched package makes this intent open that app directly
                        // instead of a picker.
                        share.setPackage(info.activityInfo.packageName);
                        found = true;
                        break;
                    }
                }
                if (!found)
                    return null;

                return share;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


    // Copies the resource into the external cache so it can be attached to a share intent
    private String saveCache(int resId) {
        // Stays empty if copying fails, and the caller then attaches a file URI with no path.
        String imagePath = "";
        try {
            InputStream input = getResources().openRawResource(resId);

            File cache =  getApplicationContext().getExternalCacheDir();

            // The file name is fixed, so each call replaces the previous copy.
            File downloadingMediaFile = new File(cache, "logo1.png");
            int nRead;
            byte[] data = new byte[256];
            FileOutputStream outStream = new FileOutputStream(downloadingMediaFile);
            // Copies in 256-byte chunks, stopping at end of stream (-1) and also on a zero-byte
            // read.
            while((nRead = input.read(data,0,data.length)) != -1 && nRead != 0) {
                outStream.write(data, 0, nRead);
            }

            input.close();
            outStream.close();

            imagePath = downloadingMediaFile.getPath();

            return imagePath;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return imagePath;
    }
}
