/*
 * Drives a lottery screen that shows past winning numbers fetched from a server and generates a
 * new pick meeting chosen statistical filters. When the view is created, a background thread
 * fetches the list of draw numbers, and printOutput1 loads it into the spinner. Each selection
 * starts a second thread, and printOutput turns its reply into ball images. Both threads hand
 * their text back through Handlers made on the UI thread, so views and the shared arr field are
 * touched only there. Generation fills the shared power array and ball field, recomputes the
 * filter fields and redraws until every ticked filter holds.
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

/**
 * 메가밀리언 당첨번호 조회 및 번호 생성을 위한 프래그먼트
 */
public class FragmentMegaMillions extends Fragment {

    // 회차 선택을 위한 스피너
    Spinner powerballWinningNo;
    /**
     * Read by RequestThread on its own thread when it builds the request body, so it has to be set
     * before that thread starts, as onItemSelected does.
     */
    String choice; // 유저가 선택한 회차
    /**
     * Holds the pieces of the latest server reply split on "/". Both posted runnables overwrite
     * it, and both run on the UI thread, so their writes never overlap.
     */
    String[] arr; // 파우어볼 번호를 받아줄 배열
    Handler handler; // 당첨번호 표시용 핸들러
    Handler handler1; // 회차 리스트 표시용 핸들러
    /**
     * Images 1 to 5 show the first five pieces of a winning-number reply using drawables named
     * "cpower_" plus the piece. winningNoPower shows the sixth piece using a "mega" drawable.
     */
    ImageView winningNo1; // 로또 번호 받아줄 이미지뷰
    ImageView winningNo2;
    ImageView winningNo3;
    ImageView winningNo4;
    ImageView winningNo5;
    ImageView winningNoPower;

    // 회차번호 리스트
    ArrayList<String> powerBallNo;

    //스트링을 쒸어주기 위한 독자적 스레드용 필요변수
    StringBuffer buffer;

    // 로또 번호
    int[] power = new int[5];
    /**
     * Extra ball of the generated pick, 1 to 15. numberCreate sets it and numberSetting shows it
     * in power_num6.
     */
    int ball = 0;
    /**
     * Scratch value shared by numberCreate and numberSort; it means nothing between calls.
     */
    int temp = 0;

    // 조건 확률을 위한 변수
    int lottoTotal; //당첨번호 합계
    /**
     * The filter accepts 1 to 4 even numbers, so a pick that is all odd or all even is redrawn.
     */
    int even; //짝수 개수
    /**
     * Equals power[4] - power[0] after sorting and is accepted from 21 to 70. For example, 71 - 3
     * = 68 passes, while 40 - 30 = 10 fails.
     */
    int high; //최고 - 최저 수
    /**
     * Accepted from 1 to 4, so a passing pick needs at least one number below 38 and at least one
     * from 38 up.
     */
    int rowlate; //1~37 저번호 개수

    /**
     * Copies of the four check boxes taken at each generate click; the chain of if blocks chooses
     * its filter set from these copies rather than from the boxes.
     */
    boolean check1b; // 어떤 옵션을 선택하였는지
    boolean check2b;
    boolean check3b;
    boolean check4b;

    // 조건선택을 위한 체크박스 1~4
    CheckBox check1;
    CheckBox check2;
    CheckBox check3;
    CheckBox check4;

    // 설명선택을 위한 버튼
    Button explain1;
    Button explain2;
    Button explain3;
    Button explain4;

    // 사전분석 선택을 위한 버튼
    Button powerballCreate1;
    Button powerballCreate2;
    Button powerballCreate3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 주 레이아웃 인플레이
        View view = inflater.inflate(R.layout.fragment_mega_millions, container, false);

        //액티비티 객체 생성
        powerballWinningNo = (Spinner) view.findViewById(R.id.powerball_winning_no);

        //회차 번호 받아줄 이미지뷰, 핸들러, 스피너
        winningNo1 = (ImageView) view.findViewById(R.id.winning1);
        winningNo2 = (ImageView) view.findViewById(R.id.winning2);
        winningNo3 = (ImageView) view.findViewById(R.id.winning3);
        winningNo4 = (ImageView) view.findViewById(R.id.winning4);
        winningNo5 = (ImageView) view.findViewById(R.id.winning5);
        winningNoPower = (ImageView) view.findViewById(R.id.winning_power);
        // Created here, on the UI thread, so each handler posts to the main looper. They have to
        // exist before RequestThread1 starts below, because its reply is posted through handler1.
        handler = new Handler();
        handler1 = new Handler();

        // 회차번호 선택을 위한 번호 받아주기
        powerBallNo = new ArrayList<>();

        // The draw list is requested once per view creation. Until its reply arrives the spinner
        // has no adapter and no items, and if the request fails no winning numbers are ever shown.
        try {
            RequestThread1 thread = new FragmentMegaMillions.RequestThread1();
            thread.start();
        } catch (Exception e) {e.printStackTrace();}

        // 회차 선택시 당첨번호를 불러오기 위한 리스너
        powerballWinningNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // choice has to be set before the thread starts, because RequestThread reads this
                // field when it builds its body. Child 0 of the spinner is the view showing the
                // current item, and it is recolored red on each selection. Setting the adapter in
                // printOutput1 also makes the spinner report its first item, so the first request
                // starts without a tap.
                choice = (String) powerballWinningNo.getSelectedItem();
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.RED);

                // 서버에서 파워볼 값 가져오기
                try {
                    // Each selection starts a new thread, and replies are drawn in whatever order
                    // they arrive.
                    RequestThread thread = new FragmentMegaMillions.RequestThread();
                    thread.start();} catch (Exception e) {e.printStackTrace();}
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //체크박스 생성
        check1 = (CheckBox) view.findViewById(R.id.condition1);
        check2 = (CheckBox) view.findViewById(R.id.condition2);
        check3 = (CheckBox) view.findViewById(R.id.condition3);
        check4 = (CheckBox) view.findViewById(R.id.condition4);

        //설명 버튼 생성
        explain1 = (Button) view.findViewById(R.id.explain1);
        explain2 = (Button) view.findViewById(R.id.explain2);
        explain3 = (Button) view.findViewById(R.id.explain3);
        explain4 = (Button) view.findViewById(R.id.explain4);

        //사전분석 버튼 생성
        powerballCreate1 = (Button) view.findViewById(R.id.powerball_create1);
        powerballCreate2 = (Button) view.findViewById(R.id.powerball_create2);
        powerballCreate3 = (Button) view.findViewById(R.id.powerball_create3);

        //설명 버튼 리스너 생성
        explain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every explain button sends the same four extras to OptionExplain and varies only
                // the text and FLAG. FLAG runs 1 to 4 to match the check box whose filter the text
                // describes; for example, the 95 to 235 range here is the range the sum filter
                // tests.
                String topic = " ☞  Interval application of the sum total of winning number.";
                String content = "▶ It is meaning of the sum total of winning number.\n" +
                        "\n" +
                        "▶ Theoretically, the sum totals of each number are from 15 to 365.\n" +
                        "\n" +
                        "▶ Till now, the sum totals of winning number are from 55 to 65, and from 315 to 325.\n" +
                        "\n" +
                        "▶ By the analyzed data, the interval of the numbers from 95 to 235 shows very high possibility, which is 86.93%." ;

                Intent intent = new Intent(view.getContext(),OptionExplain.class);
                intent.putExtra("TOPIC",topic);
                intent.putExtra("CONTENT",content);
                intent.putExtra("FLAG",1);
                intent.putExtra("CATEGORY", "mega");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

        explain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic = " ☞  Application of odd-even rate of winning number.";
                String content = "▶ Applying odd-even rate of winning number. \n" +
                        "\n" +
                        "▶ It is meaning of rate of odd:even of winning number.\n" +
                        "\n" +
                        "▶ Odd-even numbers of winning number are having the weight of from 0:5 to 5:0.\n" +
                        "\n" +
                        "Statistically, it is about rate of odd-even of winning rate, such rates like 4:1, 3:2, 2:3, 1:4 have high degree of distribution map reaching to 94.53%." ;

                Intent intent = new Intent(view.getContext(),OptionExplain.class);
                intent.putExtra("TOPIC",topic);
                intent.putExtra("CONTENT",content);
                intent.putExtra("FLAG",2);
                intent.putExtra("CATEGORY", "mega");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

        explain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic = " ☞  Application of high-low number difference rate of winning number.";
                String content = "▶ It is meaning of checking high and low of winning number.\n" +
                        "\n" +
                        "▶ Putting 37 of winning number as standard, numbers from 1 to 37 are low numbers(low), and numbers from 38 to 75 are high numbers. \n" +
                        "\n" +
                        "▶ It is about the difference of the highest number and the lowest number.\n" +
                        "\n" +
                        "▶ Theoretically, the gap between the highest number and the lowest number of winning number is from 4 to 74. \n" +
                        "\n" +
                        "▶ The numbers showing high distribution map are on the interval of the number from 21 to 70, and this interval shows 88.36%, which is high rate. \n" ;

                Intent intent = new Intent(view.getContext(),OptionExplain.class);
                intent.putExtra("TOPIC",topic);
                intent.putExtra("CONTENT",content);
                intent.putExtra("FLAG",3);
                intent.putExtra("CATEGORY", "mega");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

        explain4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic = " ☞ Application of numbers of high and low of winning number.";
                String content = "▶ It is meaning of the rate by the standard from the number 37 of winning number(numbers of low number : numbers of high number).\n" +
                        "\n" +
                        "▶ By the standard of number 37, the rate of low number and high number is 95.96%, which is high consisted of the rates 1:4, 2:3, 3:2, and 4:1.\n" ;

                Intent intent = new Intent(view.getContext(),OptionExplain.class);
                intent.putExtra("TOPIC",topic);
                intent.putExtra("CONTENT",content);
                intent.putExtra("FLAG",4);
                intent.putExtra("CATEGORY", "mega");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

        //사전분석 버튼 리스너 생성
        powerballCreate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five step texts go to HowToPlay as separate extras named step1 to step5.
                String step1 = " ☞ Step 1: Find\n" +
                        "\n" +
                        "Find a MEGA Millions retailer close to home, work or your favorite coffee shop. \n" +
                        "With more than 22,000 California Lottery retail locations, a place to play is never too far away.\n" ;
                String step2 = " ☞ Step 2: Pick\n" +
                        "\n" +
                        "Pick five lucky numbers from 1 to 75 and one MEGA number from 1 to 15 on a MEGA Millions playslip.\n" +
                        "\n" +
                        "Or, play randomly generated numbers with Quick Pick®.\n" +
                        "\n" +
                        "One playslip can hold up to five plays using your lucky numbers and you may play as many playslips as you like.\n" +
                        "\n" +
                        "To play the same numbers for consecutive draws, just mark Advance Play®.\n" +
                        "\n" +
                        "▶ Quick Pick\n" +
                        "\n" +
                        "Use Quick Pick for a fast play. \n" +
                        "You can select Quick Pick for your first five numbers, the one MEGA number or all six numbers and the computer will randomly generate numbers for you.\n" +
                        "\n" +
                        "With Quick Pick you can purchase up to ten plays on a single playslip.\n" +
                        "\n" +
                        "▶ Advance Play\n" +
                        "\n" +
                        "Advance Play allows you to play multiple draws with one purchase.\n" +
                        "\n" +
                        "You can play 2 to 8, 16, or 20 consecutive draws on one playslip by marking the Advance Play box.\n" +
                        "\n" +
                        "▶ Note: Make sure to mark your numbers with either blue or black ink.\n" +
                        " you make a mistake, don't erase. Just mark the VOID box.\n" ;
                String step3 = " ☞ Step 3: Buy\n" +
                        "\n" +
                        "Give your playslip to the store clerk along with $1 for each play to receive a MEGA Millions ticket, which is your receipt.\n" +
                        "\n" +
                        "Your ticket displays your numbers for each play, the draw date and the dollar amount paid.\n" +
                        "\n" +
                        "Please check the accuracy of your numbers carefully and sign the back of your ticket.\n" +
                        " MEGA Millions tickets can't be cancelled - all sales are final.\n" ;
                String step4 = " ☞ Step 4: Imagine\n" +
                        "\n" +
                        "Millions of dollars are won every year by Californians just like you. \n" +
                        "And a ticket, plus a little luck, is all you need to go from Lottery player to Lottery winner. \n" +
                        "  So start making your millionaire wish list and imagine what a buck could do.\n" +
                        " Today might just be your lucky day.\n" ;
                String step5 = " ☞ Step 5: Check\n" +
                        "\n" +
                        "To see if you’ve won, find winning numbers here on the app, and watch a recording of the draw.\n" +
                        "Or, scan the barcode on your ticket at a Lottery retailer.\n" +
                        "\n" +
                        "MEGA Millions draws occur every Tuesday and Friday right after draw entry closes at 7:45p.m. PT.\n" ;

                Intent intent = new Intent(view.getContext(),HowToPlay.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("step1",step1);
                intent.putExtra("step2",step2);
                intent.putExtra("step3",step3);
                intent.putExtra("step4",step4);
                intent.putExtra("step5",step5);
                view.getContext().startActivity(intent);
            }
        });

        powerballCreate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the manual number selection screen with no extras.
                Intent intent = new Intent(view.getContext(),SelectMegaNumber.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

        powerballCreate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Box 1 filters the sum, box 2 the even count, box 3 the spread and box 4 the
                // count below 38.
                check1b = check1.isChecked();
                check2b = check2.isChecked();
                check3b = check3.isChecked();
                check4b = check4.isChecked();
                // Fills power and ball once before the filter blocks. A click with no box ticked
                // matches no block and still gets a fresh unfiltered pick, which the last two
                // calls of this method show.
                numberCreate();
                // Each block names all four boxes, so at most one of the fifteen blocks matches a
                // click. Each do-while draws first and tests afterwards, repeating as many times
                // as it takes for a random draw to pass.
                if(check1b == true && check2b == false && check3b == false && check4b == false) {
                    do {
                        // For example, 3, 18, 40, 52, 71 sums to 184, which is inside 95 to 235,
                        // so the loop stops. 1, 2, 3, 4, 5 sums to 15 and is redrawn.
                        numberCreate();
                        checkHab();
                        numberSort();
                    } while (lottoTotal < 95 || lottoTotal > 235);
                    numberSetting();
                }
                if(check1b == false && check2b == true && check3b == false && check4b == false) {
                    do {
                        // For example, 5, 12, 33, 47, 60 has two even numbers and passes, while 7,
                        // 13, 21, 55, 69 has none and is redrawn.
                        numberCreate();
                        checkEven();
                        numberSort();
                    } while (even < 1 || even > 4);
                    numberSetting();
                }
                if(check1b == false && check2b == false && check3b == true && check4b == false){
                    do {
                        numberCreate();
                        // checkHigh sorts power itself before subtracting, so the spread is
                        // largest minus smallest even before numberSort runs.
                        checkHigh();
                        numberSort();
                    } while (high < 21 || high > 70);
                    numberSetting();
                }
                if(check1b == false && check2b == false && check3b == false && check4b == true){
                    do {
                        numberCreate();
                        // For example, 10, 20, 30, 40, 50 has three numbers below 38 and passes,
                        // while 40, 45, 50, 60, 70 has none and is redrawn.
                        checkRowlate();
                        numberSort();
                    } while (rowlate < 1 || rowlate > 4);
                    numberSetting();
                }
                // Combined blocks compute every chosen metric from the same draw and loop until
                // all are in range at once. A draw that fails any single test is discarded whole.
                if(check1b == true && check2b == true && check3b == false && check4b == false){
                    do{
                        numberCreate();
                        checkHab();
                        checkEven();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||even<1||even>4);
                    numberSetting();
                }
                if(check1b == true && check2b == false && check3b == true && check4b == false){
                    do{
                        numberCreate();
                        checkHab();
                        checkHigh();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||high<21||high>70);
                    numberSetting();
                }
                if(check1b == true && check2b == false && check3b == false && check4b == true){
                    do{
                        numberCreate();
                        checkHab();
                        checkRowlate();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||rowlate<1||rowlate>4);
                    numberSetting();
                }
                if(check1b == false && check2b == true && check3b == true && check4b == false){
                    do{
                        numberCreate();
                        checkEven();
                        checkHigh();
                        numberSort();
                    }while (even<1||even>4||high<21||high>70);
                    numberSetting();
                }
                if(check1b == false && check2b == true && check3b == false && check4b == true){
                    do{
                        numberCreate();
                        checkEven();
                        checkRowlate();
                        numberSort();
                    }while (even<1||even>4||rowlate<1||rowlate>4);
                    numberSetting();
                }
                if(check1b == false && check2b == false && check3b == true && check4b == true){
                    do{
                        numberCreate();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    }while (high<21||high>70||rowlate<1||rowlate>4);
                    numberSetting();
                }
                if(check1b == true && check2b == true && check3b == true && check4b == false){
                    do{
                        numberCreate();
                        checkHab();
                        checkEven();
                        checkHigh();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||even<1||even>4
                            ||high<21||high>70);
                    numberSetting();
                }
                if(check1b == true && check2b == true && check3b == false && check4b == true){
                    do{
                        numberCreate();
                        checkHab();
                        checkEven();
                        checkRowlate();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||even<1||even>4
                            ||rowlate<1||rowlate>4);
                    numberSetting();
                }
                if(check1b == true && check2b == false && check3b == true && check4b == true){
                    do{
                        numberCreate();
                        checkHab();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||high<21||high>70
                            ||rowlate<1||rowlate>4);
                    numberSetting();
                }
                if(check1b == false && check2b == true && check3b == true && check4b == true){
                    do{
                        numberCreate();
                        checkEven();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    }while (even<1||even>4||high<21||high>70
                            ||rowlate<1||rowlate>4);
                    numberSetting();
                }
                if(check1b == true && check2b == true && check3b == true && check4b == true){
                    // With all four boxes ticked, 3, 18, 40, 52, 71 passes every test: sum 184,
                    // three even numbers, spread 68 and two numbers below 38.
                    do{
                        numberCreate();
                        checkHab();
                        checkEven();
                        checkHigh();
                        checkRowlate();
                        numberSort();
                    }while (lottoTotal<95||lottoTotal>235||even<1||even>4
                            ||high<21||high>70||rowlate<1||rowlate>4);
                    numberSetting();
                }
                // Runs after every click. With no box ticked this is the only sort and display;
                // otherwise it sorts an already ascending array and redraws the same images.
                numberSort();
                numberSetting();
            }
        });
        return view;
    }

    // 받아온 당첨번호를 이미지뷰에 표시
    private void printOutput(final String data) {
        // Called from RequestThread; the work is posted so that views are changed only on the UI
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A reply that comes after the user has left the screen finds the fragment
                // detached, with no activity to show it in, so it is dropped.
                if(getActivity() == null){
                    return;
                }
                // Pieces 0 to 4 go to winningNo1 to winningNo5 as "cpower_" drawables, and piece 5
                // goes to winningNoPower as a "mega" drawable. Pieces after the sixth are ignored,
                // and a shorter reply leaves the later images unchanged. For example,
                // "5/12/33/48/70/9" shows cpower_5 through cpower_70 and mega9.
                arr = data.split("/");
                for (int i = 0; i < arr.length; i++) {
                    if(i == 0){
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo1.setImageResource(j);
                    }else if(i == 1){
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo2.setImageResource(j);
                    }else if(i == 2){
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo3.setImageResource(j);
                    }else if(i==3){
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo4.setImageResource(j);
                    }else if(i==4){
                        String s = String.valueOf(arr[i]);
                        String basic = "cpower_" + s;
                        int j = lottoNumSet(basic);
                        winningNo5.setImageResource(j);
                    }else if(i==5){
                        String s = String.valueOf(arr[i]);
                        String basic = "mega" + s;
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
                if(getActivity() == null){
                    return;
                }

                // Each piece is appended to powerBallNo in server order. onCreateView creates that
                // list empty just before starting the one request whose reply lands here.
                arr = data.split("/");
                for (int i = 0; i < arr.length; i++) {
                    String no = arr[i];
                    powerBallNo.add(no);
                }
                // getActivity() is called when the posted Runnable runs; the check above has made
                // sure the fragment is still attached then.
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.spinner_form, powerBallNo);
                // With the adapter set the items become selectable. The listener attached in
                // onCreateView then fetches the winning numbers for whichever item is selected.
                powerballWinningNo.setAdapter(adapter1);
            }
        });
    }

    //비동기 웹통신 이미지번호 변환용
    private int lottoNumSet(String value) {
        // Resolves a drawable name built by printOutput to its resource ID in this app's package;
        // getIdentifier returns 0 when no drawable has that name. It calls getActivity(), so it
        // has to run while the fragment is attached, which the check in printOutput guarantees.
        String packName = getActivity().getPackageName();
        String resName = "@drawable/" + value;
        int resID = getResources().getIdentifier(resName, "drawable", packName);
        return resID;
    }

    private void setCheck4() {
        // The test runs before any draw, so if rowlate already holds 1 to 4 from an earlier pick,
        // this returns at once without drawing. No sort is done here.
        while (rowlate < 1 || rowlate > 4) {
            numberCreate();
            checkRowlate();
        }

    }

    private void checkRowlate() {
        // Reset first because the loop adds to the count. Values 1 to 37 count as low, so 37
        // counts and 38 does not.
        rowlate = 0;
        for(int i=0;i<5;i++){
            if(power[i]<38){
                rowlate+=1;
            }
        }
    }

    private void setCheck3() {
        // The test runs before any draw, so a spread already in range from an earlier pick ends
        // this at once. The draw is sorted inside checkHigh.
        while (high < 21 || high > 70) {
            numberCreate();
            checkHigh();
        }
    }

    private void checkHigh() {
        // Sorting here makes power[4] and power[0] the largest and smallest values. Without it the
        // difference could be negative or too small. For 40, 3, 71, 18, 52, the sorted ends give
        // 71 - 3 = 68.
        numberSort();
        high = 0;
        high = power[4]-power[0];

    }

    private void setCheck2() {
        // The test runs before any draw, so an even count already in range from an earlier pick
        // ends this at once.
        while (even < 1 || even > 4) {
            numberCreate();
            checkEven();
        }
    }

    private void checkEven() {
        // Counts the five main numbers that divide by 2; the extra ball is not included.
        even = 0;
        for(int i=0;i<5;i++){
            if((power[i]%2) == 0){
                even+=1;
            }
        }
    }

    private void setCheck1() {
        // The test runs before any draw, so a sum already in range from an earlier pick ends this
        // at once.
        while (lottoTotal < 95 || lottoTotal > 235) {
            numberCreate();
            checkHab();
        }
    }

    private void checkHab() {
        // Sums only the five main numbers, without ball. Five distinct values from 1 to 75 can
        // total 15 to 365, and the filter accepts 95 to 235.
        lottoTotal = power[0] + power[1] + power[2] + power[3] + power[4];
    }

    private void numberCreate() {
        // Math.random() * 75 lies in [0, 75). Truncation gives 0 to 74, and adding 1 gives each
        // slot a value from 1 to 75.
        for (int i = 0; i < 5; i++) {
            temp = (int) (Math.random() * 75) + 1;
            power[i] = temp;
            // When a value repeats an earlier slot, i is decremented and the loop's i++ returns to
            // the same slot. That slot is drawn again until it differs from all slots before it,
            // which leaves five distinct but unsorted numbers.
            for (int j = i - 1; j >= 0; j--) {
                if (power[i] == power[j]) {
                    i--;
                    break;
                }
            }
        }
        // The extra ball is drawn separately from 1 to 15 and may equal a main number.
        ball = (int)(Math.random()*15)+1;
    }

    private void numberSort() {
        // Compares every pair in both orders and swaps when power[i] < power[j], leaving the array
        // ascending. Trace on 3, 1, 2: at i = 1, slot 1 swaps with slot 0, giving 1, 3, 2; at i =
        // 2, slot 2 swaps with slot 1, giving 1, 2, 3.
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

    private void numberSetting(){
        // Expects power to be sorted, so power_num1 shows the smallest number. Each slot shows the
        // drawable named "power_" plus its value; for example, 18 shows power_18.
        for(int i = 0; i<power.length; i++){
            if(i==0){
                ImageView lottoNum1 = (ImageView)getView().findViewById(R.id.power_num1);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum1.setImageResource(j);
            }else if(i==1){
                ImageView lottoNum2 = (ImageView)getView().findViewById(R.id.power_num2);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum2.setImageResource(j);
            }else if(i==2){
                ImageView lottoNum3 = (ImageView)getView().findViewById(R.id.power_num3);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum3.setImageResource(j);
            }else if(i==3){
                ImageView lottoNum4 = (ImageView)getView().findViewById(R.id.power_num4);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum4.setImageResource(j);
            }else if(i==4){
                ImageView lottoNum5 = (ImageView)getView().findViewById(R.id.power_num5);
                String s = String.valueOf(power[i]);
                String basic = "power_" + s;
                int j = numberSet(basic);
                lottoNum5.setImageResource(j);
            }
        }
        // The extra ball uses the separate "mega" drawable set; for example, ball 9 shows mega9.
        ImageView lottoNumBall = (ImageView)getView().findViewById(R.id.power_num6);
        String sb = String.valueOf(ball);
        String basicb = "mega" + sb;
        int jb = numberSet(basicb);
        lottoNumBall.setImageResource(jb);
    }

    private int numberSet(String value){
        // Same lookup as lottoNumSet, used here for the generated pick.
        String packName = getActivity().getPackageName();
        String resName = "@drawable/"+value;
        int resID = getResources().getIdentifier(resName, "drawable", packName);
        return resID;
    }

    // 회차번호 리스트 생성용 스레드
    class RequestThread1 extends Thread{
        /**
         * Runs off the UI thread, since Android does not allow network calls there. The request is
         * a POST whose body is the buffer field, just reset to an empty StringBuffer, so nothing
         * is sent but the request itself.
         */
        public void run(){
            try{
                //서버에서 string 뽑아오는 용
                StringBuilder outputBuilder = new StringBuilder();
                //섭에서 파일 내용을 가져오기 위한 url
                URL url = new URL("http://lotto-server.example/america/getAmericaMegaballNo.php");
                //파라미터로 서버측에서 받아야하는 용도의 변수들을 보내기 위한 변수
                buffer = new StringBuffer();
                //주소를 분석해주는 url분석기 openconnction을 통해 잇는다
                HttpURLConnection con = (HttpURLConnection)url.openConnection();
                con.setDoInput(true);
                con.setDoOutput(true);
                // If connecting takes longer than 15000 ms it fails with an IOException, which the
                // catch below prints.
                con.setConnectTimeout(15000);
                con.setRequestMethod("POST");

                PrintWriter writer = new PrintWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
                writer.write(buffer.toString());
                writer.flush();

                // getResponseCode sends the request and waits for the reply. For any status other
                // than 200 the body is not read, and the empty text still goes on to printOutput1.
                int responseStatusCode = con.getResponseCode();
                if(responseStatusCode == HttpURLConnection.HTTP_OK){
                    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
                    while(true){
                        String line = reader.readLine();
                        if(line == null){break;}
                        // Each line gets a newline appended. The trim below removes only leading
                        // and trailing whitespace, so a reply of several lines keeps its inner
                        // newlines in the pieces.
                        outputBuilder.append(line + "\n");
                    }
                    reader.close();
                    con.disconnect();
                }
                // tostring하고 쓸데없는 양옆 공백을 지움
                String output = outputBuilder.toString();
                output = output.trim();
                // Passes the text to the UI thread through handler1. An IOException above skips
                // this call, and the spinner stays empty.
                printOutput1(output);

            }catch(IOException e){e.printStackTrace();}

        }
    }

    // 선택한 회차의 당첨번호 조회용 스레드
    class RequestThread extends Thread{
        /**
         * Same exchange as RequestThread1, but it sends the selected draw as a choice=value body
         * and passes the reply to printOutput.
         */
        public void run(){
            try {

                //서버에서 string 뽑아오는 용
                StringBuilder outputBuilder = new StringBuilder();
                //섭에서 파일 내용을 가져오기 위한 url
                URL url = new URL("http://lotto-server.example/america/getMegaBall.php");
                //파라미터로 서버측에서 받아야하는 용도의 변수들을 보내기 위한 변수
                StringBuffer buffer = new StringBuffer();
                // choice is read here, on this thread, when the body is built.
                buffer.append("choice").append("=").append(choice);
                //주소를 분석해주는 url분석기 openconnction을 통해 잇는다
                HttpURLConnection con = (HttpURLConnection)url.openConnection();
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setConnectTimeout(15000);
                con.setRequestMethod("POST");

                PrintWriter writer = new PrintWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
                writer.write(buffer.toString());
                writer.flush();

                int responseStatusCode = con.getResponseCode();
                // A status other than 200 skips the read, and empty text is passed on.
                if(responseStatusCode == HttpURLConnection.HTTP_OK){
                    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
                    while(true){
                        String line = reader.readLine();
                        if(line == null){break;}
                        outputBuilder.append(line + "\n");
                    }
                    reader.close();
                    con.disconnect();
                }
                // tostring하고 쓸데없는 양옆 공백을 지움
                String output = outputBuilder.toString();
                output = output.trim();
                // Passes the text to the UI thread through handler. An IOException above skips
                // this call, so the images keep what they showed before.
                printOutput(output);

            }catch(IOException e){e.printStackTrace();}
        }
    }
}
