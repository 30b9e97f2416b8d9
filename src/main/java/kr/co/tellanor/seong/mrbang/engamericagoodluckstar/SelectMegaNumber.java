/*
 * Lets the user pick one Mega number by tapping one of 15 ball images, then draws five random
 * numbers for the other slots. A tap stores the pick in checkCpowerNo and resets the five result
 * slots to a blank image. The create button refuses to draw until a pick exists. Otherwise it runs
 * numberCreate, numberSort and numberSetting in that order: draw five distinct numbers from 1 to
 * 75, sort them ascending, then show each as the drawable named "power_" plus the number. power
 * and temp are shared by these three methods.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SelectMegaNumber  extends Activity {

    Button createButton;

    ImageView cball1, cball2, cball3, cball4, cball5, cball6, cball7, cball8, cball9, cball10,
            cball11, cball12, cball13, cball14, cball15;

    /**
     * selectedPower1 to selectedPower5 show the drawn numbers in ascending order from left to
     * right; selectedBall shows the tapped Mega pick.
     */
    ImageView selectedPower1, selectedPower2, selectedPower3, selectedPower4, selectedPower5,
            selectedBall;

    /**
     * Holds the five drawn numbers; it is rewritten in place on every draw and then sorted.
     */
    int[] power = new int[5];
    /**
     * Scratch value shared by numberCreate (the raw draw) and numberSort (the swap buffer).
     */
    int temp = 0;

    int selectedBallCheck = 0;
    /**
     * 0 means no Mega number has been picked yet; after a tap it holds the tapped ball's number,
     * from 1 to 15.
     */
    int checkCpowerNo = 0;
    int checkCballNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_mega_number);

        createButton = (Button) findViewById(R.id.create_num);

        cball1 = (ImageView) findViewById(R.id.cball1);
        cball2 = (ImageView) findViewById(R.id.cball2);
        cball3 = (ImageView) findViewById(R.id.cball3);
        cball4 = (ImageView) findViewById(R.id.cball4);
        cball5 = (ImageView) findViewById(R.id.cball5);
        cball6 = (ImageView) findViewById(R.id.cball6);
        cball7 = (ImageView) findViewById(R.id.cball7);
        cball8 = (ImageView) findViewById(R.id.cball8);
        cball9 = (ImageView) findViewById(R.id.cball9);
        cball10 = (ImageView) findViewById(R.id.cball10);
        cball11 = (ImageView) findViewById(R.id.cball11);
        cball12 = (ImageView) findViewById(R.id.cball12);
        cball13 = (ImageView) findViewById(R.id.cball13);
        cball14 = (ImageView) findViewById(R.id.cball14);
        cball15 = (ImageView) findViewById(R.id.cball15);

        selectedPower1 = (ImageView) findViewById(R.id.selected_power1);
        selectedPower2 = (ImageView) findViewById(R.id.selected_power2);
        selectedPower3 = (ImageView) findViewById(R.id.selected_power3);
        selectedPower4 = (ImageView) findViewById(R.id.selected_power4);
        selectedPower5 = (ImageView) findViewById(R.id.selected_power5);
        selectedBall = (ImageView) findViewById(R.id.selected_ball);


        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a Mega pick no draw happens, and the shown numbers stay as they are.
                if (checkCpowerNo == 0){
                    Toast.makeText(getApplicationContext(), "Select your Mega number!", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    numberCreate();
                }
                // Sorting must come before numberSetting, because numberSetting maps array index 0
                // to the first slot, index 1 to the second, and so on.
                numberSort();
                numberSetting();

            }
        });

        // Every ball listener follows the same pattern: show ball N in selectedBall, store N as
        // the pick, and blank the result slots so earlier numbers are not shown beside a new pick.
        cball1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega1);
                checkCpowerNo = 1;
                imageInit();
            }
        });

        cball2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega2);
                checkCpowerNo = 2;
                imageInit();
            }
        });

        cball3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega3);
                checkCpowerNo = 3;
                imageInit();
            }
        });

        cball4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega4);
                checkCpowerNo = 4;
                imageInit();
            }
        });

        cball5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega5);
                checkCpowerNo = 5;
                imageInit();
            }
        });

        cball6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega6);
                checkCpowerNo = 6;
                imageInit();
            }
        });

        cball7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega7);
                checkCpowerNo = 7;
                imageInit();
            }
        });

        cball8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega8);
                checkCpowerNo = 8;
                imageInit();
            }
        });

        cball9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega9);
                checkCpowerNo = 9;
                imageInit();
            }
        });

        cball10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega10);
                checkCpowerNo = 10;
                imageInit();
            }
        });

        cball11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega11);
                checkCpowerNo = 11;
                imageInit();
            }
        });

        cball12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega12);
                checkCpowerNo = 12;
                imageInit();
            }
        });

        cball13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega13);
                checkCpowerNo = 13;
                imageInit();
            }
        });

        cball14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega14);
                checkCpowerNo = 14;
                imageInit();
            }
        });

        cball15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBall.setImageResource(R.drawable.mega15);
                checkCpowerNo = 15;
                imageInit();
            }
        });


    }

    /**
     * Fills power with five distinct values by drawing into slot i and redrawing the same slot
     * whenever it collides with an earlier slot.
     */
    private void numberCreate() {
        for (int i = 0; i < 5; i++) {
            // Math.random() is in [0, 1), so the product is in [0, 75); the cast truncates it to 0
            // to 74, and adding 1 gives 1 to 75.
            temp = (int) (Math.random() * 75) + 1;
            power[i] = temp;
            // 앞에서 뽑은 번호와 겹치면 같은 자리를 다시 뽑는다.
            for (int j = i - 1; j >= 0; j--) {
                if (power[i] == power[j]) {
                    // Decrementing i cancels the for loop's i++, so the same slot is drawn again.
                    // For example, with {12, 40, 12}, i=2 matches j=0, i drops to 1, and the loop
                    // brings it back to 2.
                    i--;
                    break;
                }

            }
        }
    }

    /**
     * Compares every pair (i, j) and swaps when power[i] < power[j], which leaves the array
     * ascending. Trace for {30, 5, 60}: i=0 swaps with j=2 to give {60, 5, 30}; i=1 swaps with j=0
     * to give {5, 60, 30}; i=2 swaps with j=1 to give {5, 30, 60}.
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
     * Each index i goes to slot i+1, and its value becomes a drawable name; for example, power[2]
     * = 7 puts "power_7" into selectedPower3.
     */
    private void numberSetting() {
        for(int i = 0; i < power.length; i++) {
            if(i == 0 ) {
                String num = String.valueOf(power[i]);
                String resId = "power_" + num;
                int resources = numberSet(resId);
                selectedPower1.setImageResource(resources);
            }
            else if(i == 1) {
                String num = String.valueOf(power[i]);
                String resId = "power_" + num;
                int resources = numberSet(resId);
                selectedPower2.setImageResource(resources);
            } else if( i == 2) {
                String num = String.valueOf(power[i]);
                String resId = "power_" + num;
                int resources = numberSet(resId);
                selectedPower3.setImageResource(resources);
            } else if( i == 3) {
                String num = String.valueOf(power[i]);
                String resId = "power_" + num;
                int resources = numberSet(resId);
                selectedPower4.setImageResource(resources);
            } else if( i == 4) {
                String num = String.valueOf(power[i]);
                String resId = "power_" + num;
                int resources = numberSet(resId);
                selectedPower5.setImageResource(resources);
            }
        }
    }

    // drawable 이름으로 리소스 ID를 찾는다.
    private int numberSet(String resId) {
        String packName = this.getPackageName();
        String resName = "@drawable/" + resId;
        int resID = getResources().getIdentifier(resName, "drawable", packName);
        return resID;
    }

    /**
     * Puts the cpower_basoc image back into all five result slots; each Mega ball tap calls this.
     */
    private void imageInit(){
        selectedPower1.setImageResource(R.drawable.cpower_basoc);
        selectedPower2.setImageResource(R.drawable.cpower_basoc);
        selectedPower3.setImageResource(R.drawable.cpower_basoc);
        selectedPower4.setImageResource(R.drawable.cpower_basoc);
        selectedPower5.setImageResource(R.drawable.cpower_basoc);
    }
}
