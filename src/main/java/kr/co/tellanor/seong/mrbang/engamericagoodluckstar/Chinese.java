/*
 * Presents the twelve zodiac animals as labels and buttons, and finds the animal for a chosen
 * year. onCreate reads today's month and day once and wires each button to open ChineseContents
 * with that animal's name and those two numbers. It also fills a spinner with the last 100 years.
 * Picking a year calls onItemSelected, which takes the year modulo 12, resets every label to the
 * same translucent brown, paints the matching label red and writes the animal's name into the
 * result text. All twelve label fields must be bound before any selection arrives, because
 * onItemSelected touches each of them.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The activity registers itself as the spinner's selection listener in onCreate, so onItemSelected
 * and onNothingSelected serve only that spinner.
 */
public class Chinese extends Activity implements AdapterView.OnItemSelectedListener{

    /**
     * Labels that onItemSelected recolours; exactly one of them is highlighted for a selected
     * year.
     */
    TextView tvRat, tvOx, tvTiger, tvRabbit;
    TextView tvDragon,tvSnake, tvHorse, tvSheep;
    TextView tvMonkey, tvRooster, tvDog, tvPig;

    /**
     * Buttons that each open the detail screen; their view ids run from m_animal1 to m_animal12 in
     * the order Rat to Pig.
     */
    Button btRat, btOx, btTiger, btRabbit;
    Button btDragon, btSnake, btHorse, btSheep;
    Button btMonkey, btRooster, btDog, btPig;

    Spinner animalYear;
    /**
     * Spinner entries as strings; a position here is the same index as in arr, so position 0 is
     * the current year.
     */
    ArrayList<String> year;
    TextView animalResult;
    /**
     * Four-digit year taken from the device clock when the screen is created.
     */
    int baseYear;
    int[] arr;

    /**
     * Read once in onCreate; the month and day are not refreshed while the screen stays open.
     */
    Calendar calendar;
    /**
     * Zero-based month from Calendar.MONTH, so January is 0 and December is 11; the buttons pass
     * this raw value on as monthValue.
     */
    int calendarMonth;
    /**
     * Day of month, 1 to 31, passed on as dayValue.
     */
    int calendarDay;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chinese);

        calendar = Calendar.getInstance();
        calendarMonth = calendar.get(Calendar.MONTH);
        calendarDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Ads are initialised and a banner request is made before any zodiac views are bound; the
        // banner view is looked up in the chinese layout.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Every field that onItemSelected uses has to be assigned here, before the spinner
        // listener is attached further down.
        tvRat = findViewById(R.id.tvRat);
        tvOx = findViewById(R.id.tvOx);
        tvTiger = findViewById(R.id.tvTiger);
        tvRabbit = findViewById(R.id.tvRabbit);
        tvDragon = findViewById(R.id.tvDragon);
        tvSnake = findViewById(R.id.tvSnake);
        tvHorse = findViewById(R.id.tvHorse);
        tvSheep = findViewById(R.id.tvSheep);
        tvMonkey = findViewById(R.id.tvMonkey);
        tvRooster = findViewById(R.id.tvRooster);
        tvDog = findViewById(R.id.tvDog);
        tvPig = findViewById(R.id.tvPig);

        btRat = findViewById(R.id.m_animal1);
        btOx = findViewById(R.id.m_animal2);
        btTiger = findViewById(R.id.m_animal3);
        btRabbit = findViewById(R.id.m_animal4);
        btDragon = findViewById(R.id.m_animal5);
        btSnake = findViewById(R.id.m_animal6);
        btHorse = findViewById(R.id.m_animal7);
        btSheep = findViewById(R.id.m_animal8);
        btMonkey = findViewById(R.id.m_animal9);
        btRooster = findViewById(R.id.m_animal10);
        btDog = findViewById(R.id.m_animal11);
        btPig = findViewById(R.id.m_animal12);


        // The twelve listeners differ only in the animal string. Each sends the English name that
        // ChineseContents switches on, plus the month and day captured above. With CLEAR_TOP and
        // SINGLE_TOP together, an existing ChineseContents in the task has the activities above it
        // cleared and receives the intent through onNewIntent instead of a fresh onCreate.
        btRat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ratIntent = new Intent(Chinese.this, ChineseContents .class);
                ratIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // This string must match a case in the ChineseContents switches exactly, including
                // capitalisation.
                ratIntent.putExtra("animal", "Rat");
                ratIntent.putExtra("monthValue", calendarMonth );
                ratIntent.putExtra("dayValue", calendarDay);
                startActivity(ratIntent);
            }
        });

        btOx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oxIntent = new Intent(Chinese.this, ChineseContents .class);
                oxIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                oxIntent.putExtra("animal", "Ox");
                oxIntent.putExtra("monthValue", calendarMonth );
                oxIntent.putExtra("dayValue", calendarDay);
                startActivity(oxIntent);
            }
        });

        btTiger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tigerIntent = new Intent(Chinese.this, ChineseContents .class);
                tigerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                tigerIntent.putExtra("animal", "Tiger");
                tigerIntent.putExtra("monthValue", calendarMonth );
                tigerIntent.putExtra("dayValue", calendarDay);
                startActivity(tigerIntent);
            }
        });
        btRabbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rabbitIntent = new Intent(Chinese.this, ChineseContents .class);
                rabbitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                rabbitIntent.putExtra("animal", "Rabbit");
                rabbitIntent.putExtra("monthValue", calendarMonth );
                rabbitIntent.putExtra("dayValue", calendarDay);
                startActivity(rabbitIntent);
            }
        });
        btDragon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dragonIntent = new Intent(Chinese.this, ChineseContents .class);
                dragonIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                dragonIntent.putExtra("animal", "Dragon");
                dragonIntent.putExtra("monthValue", calendarMonth );
                dragonIntent.putExtra("dayValue", calendarDay);
                startActivity(dragonIntent);
            }
        });
        btSnake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent snakeIntent = new Intent(Chinese.this, ChineseContents .class);
                snakeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                snakeIntent.putExtra("animal", "Snake");
                snakeIntent.putExtra("monthValue", calendarMonth );
                snakeIntent.putExtra("dayValue", calendarDay);
                startActivity(snakeIntent);
            }
        });
        btHorse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent horseIntent = new Intent(Chinese.this, ChineseContents .class);
                horseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                horseIntent.putExtra("animal", "Horse");
                horseIntent.putExtra("monthValue", calendarMonth );
                horseIntent.putExtra("dayValue", calendarDay);
                startActivity(horseIntent);
            }
        });
        btSheep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sheepIntent = new Intent(Chinese.this, ChineseContents .class);
                sheepIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                sheepIntent.putExtra("animal", "Sheep");
                sheepIntent.putExtra("monthValue", calendarMonth );
                sheepIntent.putExtra("dayValue", calendarDay);
                startActivity(sheepIntent);
            }
        });
        btMonkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent monkeyIntent = new Intent(Chinese.this, ChineseContents .class);
                monkeyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                monkeyIntent.putExtra("animal", "Monkey");
                monkeyIntent.putExtra("monthValue", calendarMonth );
                monkeyIntent.putExtra("dayValue", calendarDay);
                startActivity(monkeyIntent);
            }
        });
        btRooster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent roosterIntent = new Intent(Chinese.this, ChineseContents .class);
                roosterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                roosterIntent.putExtra("animal", "Rooster");
                roosterIntent.putExtra("monthValue", calendarMonth );
                roosterIntent.putExtra("dayValue", calendarDay);
                startActivity(roosterIntent);
            }
        });
        btDog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dogIntent = new Intent(Chinese.this, ChineseContents .class);
                dogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                dogIntent.putExtra("animal", "Dog");
                dogIntent.putExtra("monthValue", calendarMonth );
                dogIntent.putExtra("dayValue", calendarDay);
                startActivity(dogIntent);
            }
        });
        btPig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pigIntent = new Intent(Chinese.this, ChineseContents .class);
                pigIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pigIntent.putExtra("animal", "Pig");
                pigIntent.putExtra("monthValue", calendarMonth );
                pigIntent.putExtra("dayValue", calendarDay);
                startActivity(pigIntent);
            }
        });


        // The year is obtained by formatting the current date as "yyyy" and parsing the result,
        // for example 2024.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date            date        = new Date();
        String          dateNow     = dateFormat.format(date);
        baseYear = Integer.parseInt(dateNow);

        try{
            animalYear = (Spinner)findViewById(R.id.animal_year);
            year = new ArrayList<String>();
            // The fixed size of 100 matches the loop bound, so both must change together to widen
            // the range.
            arr= new int[100];
            // Current year and the 99 years before it
            for(int i = 0; i < 100; i++){
                // For example, with baseYear 2024, arr[0] is 2024 and arr[99] is 1925.
                arr[i] = baseYear - i;
                year.add(String.valueOf(arr[i]));
            }
            // Each entry is drawn with the spinner_form row layout.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_form , year);

            animalYear.setAdapter(adapter);
            animalYear.setPrompt("Select your year");
            // Once the view is laid out, the spinner reports its first selection, position 0. The
            // current year's animal is therefore highlighted on entry without the user doing
            // anything.
            animalYear.setOnItemSelectedListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        // This is assigned after the listener is attached. The initial selection callback arrives
        // after onCreate returns, so the field is set by then.
        animalResult = (TextView)findViewById(R.id.animal_result);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
        // Reads the year back from the string list rather than from arr; both hold the same value
        // at a given position.
        int temp = Integer.parseInt(year.get(position));
        // Years divisible by 12 are Monkey years
        int animal = temp%12;
        // Stays empty only if no case below matches.
        String chineseAnimal = "";

        // Every label is reset first so the previously highlighted one loses its red; without
        // this, each new selection would leave another label red.
        tvRat.setBackgroundColor(Color.argb(100, 199,127,44));
        tvOx.setBackgroundColor(Color.argb(100, 199,127,44));
        tvTiger.setBackgroundColor(Color.argb(100, 199,127,44));
        tvRabbit.setBackgroundColor(Color.argb(100, 199,127,44));
        tvDragon.setBackgroundColor(Color.argb(100, 199,127,44));
        tvSnake.setBackgroundColor(Color.argb(100, 199,127,44));
        tvHorse.setBackgroundColor(Color.argb(100, 199,127,44));
        tvSheep.setBackgroundColor(Color.argb(100, 199,127,44));
        tvMonkey.setBackgroundColor(Color.argb(100, 199,127,44));
        tvRooster.setBackgroundColor(Color.argb(100, 199,127,44));
        tvDog.setBackgroundColor(Color.argb(100, 199,127,44));
        tvPig.setBackgroundColor(Color.argb(100, 199,127,44));

        // Case order follows the 12-year cycle starting from Monkey. It differs from the Rat-first
        // order of the buttons and of animalNo in ChineseContents.
        switch(animal){
            case 0 :
                chineseAnimal = "Monkey";
                tvMonkey.setBackgroundColor(Color.RED);

                break;

            case 1 :
                chineseAnimal = "Rooster";
                tvRooster.setBackgroundColor(Color.RED);

                break;

            case 2 :
                chineseAnimal = "Dog";
                tvDog.setBackgroundColor(Color.RED);

                break;

            case 3 :
                chineseAnimal = "Pig";
                tvPig.setBackgroundColor(Color.RED);

                break;

            case 4 :
                chineseAnimal = "Rat";
                tvRat.setBackgroundColor(Color.RED);

                break;

            case 5 :
                chineseAnimal = "Ox";
                tvOx.setBackgroundColor(Color.RED);

                break;

            case 6 :
                chineseAnimal = "Tiger";
                tvTiger.setBackgroundColor(Color.RED);

                break;

            case 7 :
                chineseAnimal = "Rabbit";
                tvRabbit.setBackgroundColor(Color.RED);

                break;

            case 8 :
                chineseAnimal = "Dragon";
                tvDragon.setBackgroundColor(Color.RED);

                break;

            case 9 :
                chineseAnimal = "Snake";
                tvSnake.setBackgroundColor(Color.RED);

                break;

            case 10 :
                chineseAnimal = "Horse";
                tvHorse.setBackgroundColor(Color.RED);

                break;

            case 11 :
                chineseAnimal = "Sheep";
                tvSheep.setBackgroundColor(Color.RED);
                break;

        }
        // Only the name is shown; a selection does not open the detail screen.
        animalResult.setText(chineseAnimal);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent){}
}
