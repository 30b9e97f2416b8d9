/*
 * Shows past Powerball winning numbers fetched over HTTP and generates random picks that can be
 * filtered by up to four statistical conditions. On creation, a worker thread posts to a server
 * for the list of draws, and printOutput1 fills the spinner with the slash-separated reply.
 * Choosing an entry starts a second worker that posts that choice, and printOutput maps its reply
 * to number images. Both workers hand results to Handlers made on the UI thread, because views may
 * only be touched there. A generated pick lives in the shared power array and ball field:
 * numberCreate fills them, the check methods measure them, numberSort orders them and
 * numberSetting draws them.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class FragmentPowerBall extends Fragment {

    Spinner powerballWinningNo;
    Button powerballCreate1;
    Button powerballCreate2;
    Button powerballCreate3;

    Handler handler;
    Handler handler1;

    /**
     * Written only by RequestThread1, which sends it as its empty request body; RequestThread
     * builds its own local buffer instead.
     */
    StringBuffer buffer;

    String choice;
    String choice1;

    /**
     * The five main numbers of the current generated pick, each 1 to 69 and distinct once
     * numberCreate returns; numberSort reorders them in place, so after checkHigh or numberSort
     * they are ascending.
     */
    int[] power = new int[5];
    /**
     * Powerball of the current pick, 1 to 26, drawn separately from the main five, so it may equal
     * one of them.
     */
    int ball = 0;
    /**
     * Scratch slot shared by numberCreate, where it holds the last drawn value, and numberSort,
     * where it is swap space; it carries no meaning between calls.
     */
    int temp = 0;

    /**
     * Last reply split on "/", reused by printOutput and printOutput1; both write it inside
     * Runnables posted to the UI thread, so they never overlap.
     */
    String[] arr;

    ImageView winningNo1;
    ImageView winningNo2;
    ImageView winningNo3;
    ImageView winningNo4;
    ImageView winningNo5;
    ImageView winningNoPower;

    /**
     * Entries shown in the spinner; printOutput1 appends to it, and a new list is made on each
     * onCreateView.
     */
    ArrayList<String> powerBallNo;

    /**
     * Measures of the current pick, each recomputed by its check method: lottoTotal by checkHab,
     * even by checkEven, high by checkHigh and rowlate by checkRowlate.
     */
    int lottoTotal;
    int even;
    int high;
    int rowlate;

    CheckBox check1;
    CheckBox check2;
    CheckBox check3;
    CheckBox check4;

    /**
     * Snapshot of the four checkbox states, taken at the start of each generate click.
     */
    boolean check1b;
    boolean check2b;
    boolean check3b;
    boolean check4b;

    Button explain1;
    Button explain2;
    Button explain3;
    Button explain4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power_ball, container, false);

        powerballWinningNo = (Spinner)view.findViewById(R.id.powerball_winning_no);

        winningNo1 = (ImageView)view.findViewById(R.id.winning1);
        winningNo2 = (ImageView)view.findViewById(R.id.winning2);
        winningNo3 = (ImageView)view.findViewById(R.id.winning3);
        winningNo4 = (ImageView)view.findViewById(R.id.winning4);
        winningNo5 = (ImageView)view.findViewById(R.id.winning5);
        winningNoPower = (ImageView)view.findViewById(R.id.winning_power);

        // Both handlers are created here on the UI thread, so Runnables posted to them from the
        // request threads run on that thread and may update views.
        handler = new Handler();
        handler1 = new Handler();

        powerBallNo = new ArrayList<>();

        // Network calls cannot run on the Android main thread, so the list of draws is fetched on
        // a worker; its reply reaches the spinner through printOutput1.
        try {
            FragmentPowerBall.RequestThread1 thread = new FragmentPowerBall.RequestThread1();
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        powerballWinningNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected draw becomes the request parameter that RequestThread reads when
                // its run begins.
                choice = (String) powerballWinningNo.getSelectedItem();
                // Recolors the spinner's shown item, its first child view built from
                // R.layout.spinner_form, to red.
                TextView textSpinner = (TextView) parent.getChildAt(0);
                textSpinner.setTextColor(Color.RED);

                // Each selection starts a fresh request, and its reply is drawn by printOutput.
                try {
                    FragmentPowerBall.RequestThread thread = new FragmentPowerBall.RequestThread();
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        check1 = (CheckBox)view.findViewById(R.id.condition1);
        check2 = (CheckBox)view.findViewById(R.id.condition2);
        check3 = (CheckBox)view.findViewById(R.id.condition3);
        check4 = (CheckBox)view.findViewById(R.id.condition4);

        explain1 = (Button)view.findViewById(R.id.explain1);
        explain2 = (Button)view.findViewById(R.id.explain2);
        explain3 = (Button)view.findViewById(R.id.explain3);
        explain4 = (Button)view.findViewById(R.id.explain4);

        powerballCreate1 = (Button)view.findViewById(R.id.powerball_create1);
        powerballCreate2 = (Button)view.findViewById(R.id.powerball_create2);
        powerballCreate3 = (Button)view.findViewById(R.id.powerball_create3);

        powerballCreate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String step1 = " ☞ Step 1: Find\n" +
                        "\n" +
                        "Find a POWERBALL retailer close to home, work or your favorite coffee shop.\n" +
                        "With more than 22,000 California Lottery retail locations, a place to play is never too far away.\n";

                String step2 = " ☞ Step 2: Pick\n" +
                        "\n" +
                        "Pick five lucky numbers from 1 to 69 and one POWERBALL number from 1 to 26 on a POWERBALL playslip.\n" +
                        "\n" +
                        "Or, play randomly generated numbers with Quick Pick®.\n" +
                        "\n" +
                        "You may select up to 5 additional Quick Pick plays on each playslip, and you may play as many playslips as you like.\n" +
                        "\n" +
                        "To play the same numbers for consecutive draws, just mark Advance Play®.\n" +
                        "\n" +
                        "▶ Quick Pick\n" +
                        "\n" +
                        "Use Quick Pick for a fast play. \n" +
                        "You can select Quick Pick for your first five numbers, the one POWERBALL number or all six numbers and the computer will randomly generate numbers for you.\n" +
                        "\n" +
                        "With Quick Pick you can purchase up to ten plays on a single playslip.\n" +
                        "\n" +
                        "▶ Advance Play\n" +
                        "\n" +
                        "Advance Play allows you to play multiple draws with one purchase.\n" +
                        "\n" +
                        "You can play 2 to 8, or 10 consecutive draws on one playslip by marking the Advance Play box.\n" +
                        "\n" +
                        "▶ Note: Make sure to mark your numbers with either blue or black ink.\n" +
                        " And if you make a mistake, don't erase. Just mark the VOID box.\n";

                String step3 = " ☞ Step 3: Buy\n" +
                        "\n" +
                        "Give your playslip to the store clerk along with $2 for each play to receive a POWERBALL ticket, which is your receipt.\n" +
                        "\n" +
                        "Your ticket displays your numbers for each play, the draw date and the dollar amount paid.\n" +
                        "\n" +
                        "Please check the accuracy of your numbers carefully and sign the back of your ticket.\n" +
                        "POWERBALL tickets can't be cancelled - all sales are final.\n";

                String step4 = " ☞ Step 4: Believe\n" +
                        "\n" +
                        "When you believe, the world opens up before you. \n" +
                        "The impossible is flipped on its head, and dreams become a reality.\n" +
                        " So believe. Believe that today could be your lucky day.\n" +
                        " Believe in something bigger.\n";

                String step5 = " ☞ Step 5: Check\n" +
                        "\n" +
                        "To see if you’ve won, find winning numbers here on the app, and watch a recording of the draw.\n" +
                        "Or, scan the barcode on your ticket at a Lottery retailer.\n" +
                        "\n" +
                        "POWERBALL draws occur every Wednesday and Saturday.\n" +
                        "Draw entry closes at 7:00pm and the draw occurs at 7:59p.m. PT.\n";

                // The five step texts travel to HowToPlay as the extras step1 to step5.
                Intent intent = new Intent(v.getContext(), HowToPlay.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("step1", step1);
                intent.putExtra("step2", step2);
                intent.putExtra("step3", step3);
                intent.putExtra("step4", step4);
                intent.putExtra("step5", step5);

                v.getContext().startActivity(intent);

            }
        });

        powerballCreate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), SelectNumber.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                v.getContext().startActivity(intent);
            }
        });

        explain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = " ☞  Interval application of the sum total of winning number.";
                String content = "▶ It is meaning of the sum total of winning number.\n" +
                        "\n" +
                        "▶ Theoretically, the sum totals of each number are from 15 to 335.\n" +
                        "\n" +
                        "▶ Till now, the sum totals of winning number are from 55 to 65, and from 275 to 285.\n" +
                        "\n" +
                        "▶ By the analyzed data, the interval of the numbers from 85 to 225 shows very high possibility, which is 88.36%.";

                Intent intent = new Intent(v.getContext(), OptionExplain.class);
                intent.putExtra("TOPIC", topic);
                intent.putExtra("CONTENT", content);
                // FLAG 1 to 4 numbers the explain buttons in the same order as the four checkboxes
                // and filters; this text's 85 to 225 range is the one checkHab's loops accept.
                intent.putExtra("FLAG", 1);
                intent.putExtra("CATEGORY", "power");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                v.getContext().startActivity(intent);
            }
        });

        explain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = " ☞  Application of odd-even rate of winning number.";
                String content = "▶ It is meaning of rate of odd:even of winning number.\n" +
                        "\n" +
                        "▶ Odd-even numbers of winning number are having the weight of from 0:5 to 5:0\n" +
                        "\n" +
                        "▶ Statistically, it is about rate of odd-even of winning rate, such rates like 4:1, 3:2, 2:3, 1:4 have high degree of distribution map reaching to 97.38%.";

                Intent intent = new Intent(v.getContext(), OptionExplain.class);
                intent.putExtra("TOPIC", topic);
                intent.putExtra("CONTENT", content);
                // FLAG 2 pairs with checkEven, whose loops accept 1 to 4 even numbers, that is,
                // odd:even ratios 4:1 through 1:4.
                intent.putExtra("FLAG", 2);
                intent.putExtra("CATEGORY", "power");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                v.getContext().startActivity(intent);
            }
        });

        explain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = " ☞  Application of high-low number difference rate of winning number.";
                String content = "▶ It is meaning of checking high and low of winning number.\n" +
                        "\n" +
                        "▶ Putting 35 of winning number as standard, numbers from 1 to 35 are low numbers(low), and numbers from 36 to 69 are high numbers. \n" +
                        "\n" +
                        "▶ It is about the difference of the highest number and the lowest number.\n" +
                        "\n" +
                        "▶ Theoretically, the gap between the highest number and the lowest number of 1st winning number is from 7 to 68. \n" +
                        "\n" +
                        "▶ The numbers showing high distribution map are on the interval of the number from 21 to 60, and this interval shows 80.76%, which is high rate. \n";

                Intent intent = new Intent(v.getContext(), OptionExplain.class);
                intent.putExtra("TOPIC", topic);
                intent.putExtra("CONTENT", content);
                // FLAG 3 pairs with checkHigh, whose loops accept a highest-minus-lowest gap of 21
                // to 60.
                intent.putExtra("FLAG", 3);
                intent.putExtra("CATEGORY", "power");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                v.getContext().startActivity(intent);
            }
        });

        explain4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = " ☞  Application of numbers of high and low of winning number.";
                String content = "▶ Calculate the rate of winning number(numbers of high number : numbers of low number), and extract the number by substituting the analyzed data.\n" +
                        "\n" +
                        "▶ It is meaning of the rate by the standard from the number 35 of 1st winning number(numbers of low number : numbers of high number).\n" +
                        "\n" +
                        "▶ By the standard of number 35, the rate of low number and high number is 91.2%, which is high consisted of the rates 1:4, 2:3, 3:2, and 4:1.\n" +
                        "\n" +
                        "▶ Something special is that while the rate, 0:5, is only up to 1.66%, the rate, 5:0, is up to 7.12%, which is high.";

                Intent intent = new Intent(v.getContext(), OptionExplain.class);
                intent.putExtra("TOPIC", topic);
                intent.putExtra("CONTENT", content);
                // FLAG 4 pairs with checkRowlate, whose loops accept 1 to 4 low numbers out of
                // five.
                intent.putExtra("FLAG", 4);
                intent.putExtra("CATEGORY", "power");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                v.getContext().startActivity(intent);
            }
        });

        powerballCreate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the boxes' states at click time matter; each of the 15 blocks below tests
                // all four flags, so at most one block matches, and none does when no box is
                // checked.
                check1b = check1.isChecked();
                check2b = check2.isChecked();
                check3b = check3.isChecked();
                check4b = check4.isChecked();

                // This first unfiltered pick is what is shown when no box is checked; when a block
                // matches, its loop replaces it.
                numberCreate();

                // Each block is a rejection loop: draw five numbers, measure them, and redraw
                // until every selected measure is in range. The do-while measures before testing,
                // so values left in the fields by an earlier pick never decide the outcome.
                // Example: 3, 10, 20, 30, 41 sum to 104, inside 85 to 225, so the loop ends at
                // once.
                if(check1b == true && check2b == false && check3b == false && check4b == false) {
                    do {
                        numberCreate();
                        checkHab();
                        // Sorting inside the loop leaves the accepted pick in ascending order
                        // before numberSetting shows it.
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225);

                    numberSetting();
                }

                // Example: 2, 7, 14, 33, 51 has two even numbers, so even is 2 and the pick is
                // kept; 1, 3, 5, 7, 9 gives 0 and is redrawn.
                if(check1b == false && check2b == true && check3b == false && check4b == false) {
                    do {
                        numberCreate();
                        checkEven();
                        numberSort();
                    } while(even < 1 || even > 4);

                    numberSetting();
                }

                // Example: 4, 12, 30, 45, 60 gives high = 60 - 4 = 56 and is kept; 10, 11, 12, 13,
                // 14 gives 4 and is redrawn.
                if(check1b == false && check2b == false && check3b == true && check4b == false) {
                    do {
                        numberCreate();
                        checkHigh();
                        numberSort();
                    } while(high < 21 || high > 60);

                    numberSetting();
                }

                // Example: 5, 20, 36, 50, 69 has two numbers under 36, so rowlate is 2 and the
                // pick is kept.
                if(check1b == false && check2b == false && check3b == false && check4b == true) {
                    do {
                        numberCreate();
                        checkRowlate();
                        numberSort();
                    } while(rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                // With combined boxes, the conditions are joined with OR in the loop test, so a
                // pick is redrawn if any selected measure falls outside its range.
                if(check1b == true && check2b == true && check3b == false && check4b == false) {
                    do {
                        numberCreate();
                        checkHab();
                        checkEven();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || even < 1 || even > 4);

                    numberSetting();
                }

                if(check1b == true && check2b == false && check3b == true && check4b == false) {
                    do {
                        numberCreate();
                        checkHab();
                        checkHigh();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || high < 21 || high > 60);

                    numberSetting();
                }

                if(check1b == true && check2b == false && check3b == false && check4b == true) {
                    do {
                        numberCreate();
                        checkHab();
                        checkRowlate();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                if(check1b == false && check2b == true && check3b == true && check4b == false) {
                    do {
                        numberCreate();
                        checkEven();
                        checkHigh();
                        numberSort();
                    } while(even < 1 || even > 4 || high < 21 || high > 60);

                    numberSetting();
                }

                if(check1b == false && check2b == true && check3b == false && check4b == true) {
                    do {
                        numberCreate();
                        checkEven();
                        checkRowlate();
                        numberSort();
                    } while(even < 1 || even > 4 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                if(check1b == false && check2b == false && check3b == true && check4b == true) {
                    do {
                        numberCreate();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    } while(high < 21 || high > 60 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                if(check1b == true && check2b == true && check3b == true && check4b == false) {
                    do {
                        numberCreate();
                        checkHab();
                        checkEven();
                        checkHigh();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || even < 1 || even > 4 || high < 21 || high > 60);

                    numberSetting();
                }

                if(check1b == true && check2b == true && check3b == false && check4b == true) {
                    do {
                        numberCreate();
                        checkHab();
                        checkEven();
                        checkRowlate();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || even < 1 || even > 4 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                if(check1b == true && check2b == false && check3b == true && check4b == true) {
                    do {
                        numberCreate();
                        checkHab();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || high < 21 || high > 60 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                if(check1b == false && check2b == true && check3b == true && check4b == true) {
                    do {
                        numberCreate();
                        checkEven();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    } while(even < 1 || even > 4 || high < 21 || high > 60 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                // With all four boxes the pick must meet every range at once, so this loop needs
                // no fewer redraws on average than any single filter.
                if(check1b == true && check2b == true && check3b == true && check4b == true) {
                    do {
                        numberCreate();
                        checkHab();
                        checkEven();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    } while(lottoTotal < 85 || lottoTotal > 225 || even < 1 || even > 4 || high < 21 || high > 60 || rowlate < 1 || rowlate > 4);

                    numberSetting();
                }

                // Runs whichever path was taken: with no box checked it sorts and shows the first
                // pick, and otherwise it shows the already sorted accepted pick again.
                numberSort();
                numberSetting();
            }
        });





        return view;
    }

    private void printOutput(final String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A reply that comes after the user has left the screen finds the fragment
                // detached, with no activity to show it in, so it is dropped.
                if(getActivity() == null) {
                    return;
                }
                // Treats the reply as slash-separated values: the first five map to cpower_
                // drawables for the main numbers and the sixth to a ball drawable for the
                // Powerball. Pieces past the sixth are ignored, and missing ones leave their image
                // unchanged. Example: "5/12/33/40/61/9" shows cpower_5 through cpower_61 and
                // ball9.
                arr = data.split("/");

                for(int i=0; i<arr.length; i++) {
                    if(i==0) {
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        // lottoNumSet yields 0 when no drawable has that name, as getIdentifier
                        // does for unknown names.
                        int j = lottoNumSet(basic);
                        winningNo1.setImageResource(j);
                    } else if(i==1) {
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo2.setImageResource(j);
                    } else if(i==2) {
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo3.setImageResource(j);
                    } else if(i==3) {
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo4.setImageResource(j);
                    } else if(i==4) {
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo5.setImageResource(j);
                    } else if(i==5) {
                        String s = String.valueOf(arr[i]);
                        String basic = "ball" + s;
                        int j = lottoNumSet(basic);
                        winningNoPower.setImageResource(j);
                    }
                }
            }
        });
    }

    private void printOutput1(final String data) {
        handler1.post(new Runnable() {
            @Override
            public void run() {
                // A reply that comes after the user has left the screen finds the fragment
                // detached, with no activity to show it in, so it is dropped.
                if(getActivity() == null) {
                    return;
                }
                // Each slash-separated piece becomes one spinner entry, in reply order; an empty
                // reply splits into a single empty entry.
                arr = data.split("/");

                for(int i=0; i<arr.length; i++) {
                    String no = arr[i];
                    powerBallNo.add(no);
                }

                // getActivity() is non-null here because of the early return above.
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity().getApplicationContext(),
                        R.layout.spinner_form, powerBallNo);
                powerballWinningNo.setAdapter(adapter1);
            }
        });
    }

    /**
     * Resolves a drawable name to its resource id in the app's package; getIdentifier returns 0
     * when no such drawable exists. It needs the fragment attached, since getActivity() supplies
     * the package name.
     */
    private int lottoNumSet(String value) {
        String packName = this.getActivity().getPackageName();
        String resName = "@drawable/" + value;

        int resID = getResources().getIdentifier(resName, "drawable", packName);

        return resID;
    }

    /**
     * Fetches the list of draws with a POST carrying an empty body and hands the text to
     * printOutput1.
     */
    class RequestThread1 extends Thread {
        @Override
        public void run() {
            try {
                StringBuilder outputBuilder = new StringBuilder();

                URL url = new URL("http://lotto-server.example/america/getAmericaPowerballNo.php");

                buffer = new StringBuffer();

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The 15-second limit applies to opening the connection, not to reading the reply.
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST"); //GET, POST, PUT, DELETE

                OutputStreamWriter outStream = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");

                PrintWriter writer = new PrintWriter(outStream);
                writer.write(buffer.toString());
                writer.flush();

                int resCode = conn.getResponseCode();

                // On any status other than 200 nothing is read, so outputBuilder stays empty and
                // printOutput1 still receives an empty string.
                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                    String line = null;

                    while (true) {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        // A newline follows each line so multi-line replies keep their breaks;
                        // trim later drops the last one and any surrounding whitespace.
                        outputBuilder.append(line + "\n");
                    }

                    reader.close();
                    conn.disconnect();
                }

                // 받아온 회차 목록을 스피너에 표시
                String output = outputBuilder.toString().trim();
                printOutput1(output);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the winning numbers for the draw held in choice and hands the text to printOutput.
     */
    class RequestThread extends Thread {
        @Override
        public void run() {
            try {
                StringBuilder outputBuilder = new StringBuilder();

                URL url = new URL("http://lotto-server.example/america/getPowerBall.php");

                StringBuffer buffer = new StringBuffer();

                // 서버에 전달할 파라미터
                buffer.append("choice").append("=").append(choice);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setDoInput(true);
                conn.setDoOutput(true);

                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST"); //GET, POST, PUT, DELETE

                OutputStreamWriter outStream = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");

                PrintWriter writer = new PrintWriter(outStream);
                writer.write(buffer.toString());
                writer.flush();

                int resCode = conn.getResponseCode();

                // A non-200 status leaves the builder empty, and printOutput then receives an
                // empty string.
                if (resCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

                    String line = null;

                    while (true) {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        // Each run collects into its own builder and sends its own body, so
                        // overlapping requests do not mix their replies.
                        outputBuilder.append(line + "\n");
                    }

                    reader.close();
                    conn.disconnect();
                }

                // 받아온 당첨 번호를 이미지로 표시
                String output = outputBuilder.toString().trim();
                printOutput(output);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws until between 1 and 4 of the five numbers are low. The while tests before drawing,
     * so if rowlate already holds an in-range value from an earlier pick, no new numbers are
     * drawn.
     */
    private void setCheck4() {
        while (rowlate < 1 || rowlate > 4) {
            numberCreate();
            checkRowlate();
        }
    }

    private void checkRowlate() {
        rowlate = 0;

        for(int i=0; i<5; i++) {
            // Counts the low numbers, 1 to 35, as the explain3 text defines them. The result ranges
            // from 0 to 5, and the accepted range of 1 to 4 rejects draws where all five or none
            // are low.
            if(power[i] < 36) {
                rowlate++;
            }
        }
    }

    /**
     * Redraws until the highest-minus-lowest gap is 21 to 60; like setCheck4, it draws nothing if
     * high is already in range.
     */
    private void setCheck3() {
        while (high < 21 || high > 60) {
            numberCreate();
            checkHigh();
        }
    }

    /**
     * Sorts first so power[0] is the smallest and power[4] the largest; with distinct values their
     * gap runs from 4 (five consecutive numbers) to 68 (1 and 69). Example: 8, 15, 22, 40, 57
     * gives 49. The sort reorders the shared array, which leaves sums and counts unchanged.
     */
    private void checkHigh() {
        numberSort();
        high = 0;
        high = power[4] - power[0];
    }

    /**
     * Redraws until 1 to 4 of the numbers are even; it draws nothing if even is already in range.
     */
    private void setCheck2() {
        while(even < 1 || even > 4) {
            numberCreate();
            checkEven();
        }
    }

    /**
     * Counts even values among the five, giving 0 to 5; the filters accept 1 to 4, so all-odd and
     * all-even picks are redrawn. Example: 2, 9, 16, 25, 33 gives 2.
     */
    private void checkEven() {
        even = 0;
        for (int i = 0; i < 5; i++) {
            if (power[i] % 2 == 0) {
                even++;
            }
        }
    }

    /**
     * Redraws until the sum is 85 to 225; it draws nothing if lottoTotal is already in range.
     */
    private void setCheck1() {
        while (lottoTotal < 85 || lottoTotal > 225) {
            numberCreate();
            checkHab();
        }
    }

    /**
     * Sum of the five main numbers, Powerball excluded; with distinct values 1 to 69 it runs from
     * 15 (1+2+3+4+5) to 335 (65+66+67+68+69).
     */
    private void checkHab() {
        lottoTotal = power[0] + power[1] + power[2] + power[3] + power[4];
    }

    /**
     * Draws five distinct main numbers and one Powerball. Math.random() * 69 lies in [0, 69), so
     * the cast gives 0 to 68 and +1 gives 1 to 69; the Powerball likewise comes out as 1 to 26.
     */
    private void numberCreate() {
        for (int i = 0; i < 5; i++) {
            temp = (int) (Math.random() * 69) + 1;
            power[i] = temp;
            for (int j = i - 1; j >= 0; j--) {
                if (power[i] == power[j]) {
                    // On a duplicate, i steps back so the loop's i++ redraws the same slot;
                    // earlier slots are never touched, so the five end distinct. Example: if slot
                    // 3 draws 17 while slot 1 holds 17, slot 3 is drawn again.
                    i--;
                    break;
                }
            }
        }

        ball = (int) (Math.random() * 26) + 1;
    }

    /**
     * Sorts power ascending in place: for each i it scans every j and swaps whenever power[i] is
     * smaller than power[j], and after the full double loop the array is ascending. Example: 30,
     * 5, 12, 60, 1 becomes 1, 5, 12, 30, 60. temp serves as swap space.
     */
    private void numberSort() {
        for (int i = 0; i < power.length; i++) {
            for (int j = 0; j < power.length; j++) {
                if (power[i] < power[j]) {
                    temp = power[i];
                    power[i] = power[j];
                    power[j] = temp;
                }
            }
        }
    }

    /**
     * Shows the current pick: each main number as a power_N drawable in power_num1 to power_num5
     * by array position, and the Powerball as ballN in power_num6. Array order becomes screen
     * order, so every caller sorts first. It needs the fragment's view, since getView() serves
     * every lookup.
     */
    private void numberSetting() {
        for(int i=0; i<power.length; i++) {
            if(i==0) {
                ImageView lottoNum1 = (ImageView) getView().findViewById(R.id.power_num1);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum1.setImageResource(j);
            } else if(i==1) {
                ImageView lottoNum2 = (ImageView) getView().findViewById(R.id.power_num2);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum2.setImageResource(j);
            } else if(i==2) {
                ImageView lottoNum3 = (ImageView) getView().findViewById(R.id.power_num3);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum3.setImageResource(j);
            } else if(i==3) {
                ImageView lottoNum4 = (ImageView) getView().findViewById(R.id.power_num4);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum4.setImageResource(j);
            } else if(i==4) {
                ImageView lottoNum5 = (ImageView) getView().findViewById(R.id.power_num5);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum5.setImageResource(j);
            }
        }

        ImageView lottoNumBall = (ImageView) getView().findViewById(R.id.power_num6);
        String sb = String.valueOf(ball);
        String basicb = "ball" + sb;
        int jb = numberSet(basicb);
        lottoNumBall.setImageResource(jb);
    }

    /**
     * Same lookup as lottoNumSet: it resolves a drawable name to its id in the app package, or 0
     * if none exists.
     */
    private int numberSet(String value) {
        String packName = this.getActivity().getPackageName();
        String resName = "@drawable/" + value;

        int resID = getResources().getIdentifier(resName, "drawable", packName);

        return resID;
    }

}
