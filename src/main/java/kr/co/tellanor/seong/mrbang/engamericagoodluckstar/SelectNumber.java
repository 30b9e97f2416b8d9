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

/**
 * A screen where the user picks one PowerBall from 26 images, then generates five sorted numbers
 * from 1 to 69 and shows them as images.
 */
public class SelectNumber extends Activity {
	Button createButton;
	//이미지뷰 이름
	//cball1 ~ 26
	ImageView cball1, cball2, cball3, cball4, cball5, cball6, cball7, cball8, cball9, cball10, 
		cball11, cball12, cball13, cball14, cball15, cball16, cball17, cball18, cball19, cball20, 
		cball21, cball22, cball23, cball24, cball25, cball26;

	//선택된 파워볼 수
	ImageView selectedBall;

	//선택된 파워 1~ 5 	
	ImageView selectedPower1,selectedPower2,selectedPower3,selectedPower4,selectedPower5;

	//파워볼
	int[] power = new int[5];
	/**
	 * Shared scratch value for both numberCreate and numberSort.
	 */
	int temp = 0; //1~69번호 중변수 임시 지정
		
	int selectedBallCheck = 0;
	int checkCpowerNo = 0; //selectedBall 숫자중 어느 파워볼인지 체크
	int checkCballNo = 0;
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // super.onCreate must run before setContentView, and setContentView must come before
            // any findViewById call, or those lookups return null.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.select_number);
            
            //변수와 xml을 대입
            createButton = (Button)findViewById(R.id.create_num);
            // Every id below must be in the select_number layout. A missing one leaves its field
            // null, and setting its listener then throws.
            cball1 =(ImageView)findViewById(R.id.cball1);
            cball2 =(ImageView)findViewById(R.id.cball2);
            cball3 =(ImageView)findViewById(R.id.cball3);
            cball4 =(ImageView)findViewById(R.id.cball4);
            cball5 =(ImageView)findViewById(R.id.cball5);
            cball6 =(ImageView)findViewById(R.id.cball6);
            cball7 =(ImageView)findViewById(R.id.cball7);
            cball8 =(ImageView)findViewById(R.id.cball8);
            cball9 =(ImageView)findViewById(R.id.cball9);
            cball10 =(ImageView)findViewById(R.id.cball10);
            cball11 =(ImageView)findViewById(R.id.cball11);
            cball12 =(ImageView)findViewById(R.id.cball12);
            cball13 =(ImageView)findViewById(R.id.cball13);
            cball14 =(ImageView)findViewById(R.id.cball14);
            cball15 =(ImageView)findViewById(R.id.cball15);
            cball16 =(ImageView)findViewById(R.id.cball16);
            cball17 =(ImageView)findViewById(R.id.cball17);
            cball18 =(ImageView)findViewById(R.id.cball18);
            cball19 =(ImageView)findViewById(R.id.cball19);
            cball20 =(ImageView)findViewById(R.id.cball20);
            cball21 =(ImageView)findViewById(R.id.cball21);
            cball22 =(ImageView)findViewById(R.id.cball22);
            cball23 =(ImageView)findViewById(R.id.cball23);
            cball24 =(ImageView)findViewById(R.id.cball24);
            cball25 =(ImageView)findViewById(R.id.cball25);
            cball26 =(ImageView)findViewById(R.id.cball26);
            
            //선택된 파워볼
            selectedPower1 =(ImageView)findViewById(R.id.selected_power1);
            selectedPower2 =(ImageView)findViewById(R.id.selected_power2);
            selectedPower3 =(ImageView)findViewById(R.id.selected_power3);
            selectedPower4 =(ImageView)findViewById(R.id.selected_power4);
            selectedPower5 =(ImageView)findViewById(R.id.selected_power5);
            
            // selectedBall only shows the PowerBall image; the chosen number itself lives in
            // checkCpowerNo.
            selectedBall =(ImageView)findViewById(R.id.selected_ball);
            
	        // Initializes Mobile Ads with the app id before the banner below loads its first
	        // request.
	        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

	        // Look up the AdView as a resource and load a request.
	        AdView mAdView = (AdView) findViewById(R.id.adView);
	        // A default request with no targeting fields set.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);

            
            //번호 생성 버튼
    		createButton.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				// checkCpowerNo stays 0 until one of the cball views is tapped, so 0 means no
    				// PowerBall has been chosen yet.
    				if(checkCpowerNo==0){
    					//파워볼을 선택하지 않을시 실행되며 토스트를 이용하여 알리미를 띄운다.
    					Toast.makeText(getApplicationContext(), "Select your PowerBall number!", Toast.LENGTH_LONG).show();
    					return;
    				}else{
    					//파워볼 선택후 넘버 생성
    					numberCreate();
    				}
    				
    				//크기순으로 배치
    				numberSort();
    				
    				//이미지 세팅
    				numberSetting();
    			}
    		});
            
    		//왼쪽 첫번째 파워볼 정의
            cball1.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				// Each cball listener shows the drawable with the matching number and records
    				// that number. Views and drawables pair up by the same index, 1 to 26.
    				selectedBall.setImageResource(R.drawable.ball1);
    				// checkCpowerNo takes the tapped ball's number, 1 to 26, which is always
    				// nonzero. That is what lets the create button through.
    				checkCpowerNo=1; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 두번째 파워볼 정의
            cball2.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball2);
    				checkCpowerNo=2;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});
            
            //왼쪽 세번째 파워볼 정의
            cball3.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball3);
    				checkCpowerNo=3; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});

            cball4.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball4);
    				checkCpowerNo=4; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});
            
            cball5.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball5);
    				checkCpowerNo=5; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});
            
            cball6.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball6);
    				checkCpowerNo=6; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});

            cball7.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball7);
    				checkCpowerNo=7; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});
            
            cball8.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball8);
    				checkCpowerNo=8; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    			}
    		});
            
            cball9.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball9);
    				checkCpowerNo=9; //해당이미지의 no를 숫자로 주어 일정 숫자 이외로 갔을시 최초화한다.
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 10번째 파워볼 정의
            cball10.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball10);
    				checkCpowerNo=10;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 11번째 파워볼 정의
            cball11.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball11);
    				checkCpowerNo=11;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 12번째 파워볼 정의
            cball12.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball12);
    				checkCpowerNo=12;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 13번째 파워볼 정의
            cball13.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball13);
    				checkCpowerNo=13;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 14번째 파워볼 정의
            cball14.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball14);
    				checkCpowerNo=14;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 15번째 파워볼 정의
            cball15.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball15);
    				checkCpowerNo=15;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 16번째 파워볼 정의
            cball16.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball16);
    				checkCpowerNo=16;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 17번째 파워볼 정의
            cball17.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball17);
    				checkCpowerNo=17;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 18번째 파워볼 정의
            cball18.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball18);
    				checkCpowerNo=18;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 19번째 파워볼 정의
            cball19.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball19);
    				checkCpowerNo=19;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 20번째 파워볼 정의
            cball20.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball20);
    				checkCpowerNo=20;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 21번째 파워볼 정의
            cball21.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball21);
    				checkCpowerNo=21;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 22번째 파워볼 정의
            cball22.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball22);
    				checkCpowerNo=22;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 23번째 파워볼 정의
            cball23.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball23);
    				checkCpowerNo=23;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 24번째 파워볼 정의
            cball24.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball24);
    				checkCpowerNo=24;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 25번째 파워볼 정의
            cball25.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball25);
    				checkCpowerNo=25;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
          //왼쪽 26번째 파워볼 정의
            cball26.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				selectedBall.setImageResource(R.drawable.ball26);
    				checkCpowerNo=26;
    				//이미지뷰가 클릭되었을 때 리셋한다. 첫 셋팅을 제외하고!
    				imageInit();
    				
    			}
    		});
            
    }

	/**
	 * Fills power with five distinct numbers from 1 to 69 in draw order. The number of draws is
	 * unbounded, but with 69 values and 5 slots a repeat is rare. The chosen PowerBall number
	 * plays no part here.
	 */
	private void numberCreate() {
		
		//숫자를 생성하고 중복시 다시 생성하게 만들기
		for(int i=0; i<5; i++){
			
			//1~69번호 중 하나를 아무구애 받지않고 맴돈다. random()을 이용한다.
			//temp중 변수에 기입
			temp = (int)(Math.random()*69)+1;

			//생성된 번호를 대입한다.
			power[i] = temp;
			
			//중복된 번호가 있는지 첵크
			for(int j=i-1; j>=0; j--){
				// A repeat of any earlier slot means this draw is thrown away. Lowering i makes
				// the loop's i++ land on the same slot again, so the five values end up distinct.
				// Each draw is a uniform pick from 1 to 69: Math.random() is in [0,1), times 69
				// floors to 0..68, plus 1.
				if(power[i] == power[j]){
					//숫자가 중복시 아래과정을 거친다.
					i--;
					// One earlier match is enough to redraw, so checking the remaining slots would
					// only waste work.
					break;
				}
			}
		}
	}

	/**
	 * Both loops run over the whole array, and a pair swaps whenever power[i] < power[j]. When it
	 * finishes, power is in ascending order. For example, {40, 3, 17, 3, 9} is not possible from
	 * numberCreate, but {40, 3, 17, 9, 55} becomes {3, 9, 17, 40, 55}. Keep both bounds at
	 * power.length; the swap rule only gives ascending order when every pair is visited this way.
	 */
	private void numberSort() {
		//중복이 아니고 이번에는 크기순으로 배치
		for(int i = 0; i<power.length; i++ ){
			for(int j = 0; j<power.length; j++ ){
				// The swap goes through the shared temp field, so temp holds the last swapped
				// value afterwards, not the last drawn one.
				if(power[i]<power[j]){
					//큰쪽이 작은쪽보다 작다면 서로 자리를 바꿔준다.
					temp=power[i];
					power[i]=power[j];
					power[j]=temp;
				}
			}
		}
	}

	/**
	 * Slot i of the sorted array goes to selectedPowerN with N = i+1. The image comes from a
	 * drawable named "power_" plus the number with no padding, for example 7 becomes "power_7" and
	 * 42 becomes "power_42". A drawable must exist under that name for every value power can hold.
	 */
	private void numberSetting() {
		//크기순으로 정렬된 숫자를 선택된 파워볼 그림에 대입한다.
		//power 5개이기 때문에
		
		//이미지 이름을 String 문자열로 만든다.
		//이미지 이름 형식 power_##
		
		for(int i=0; i<power.length; i++){
			if(i==0){
				//String 변수s에 이미지 상세 이름을 String형식으로 대입한다.
				String s = String.valueOf(power[i]);
				//변수 basic 따로 저장하。이미지 이름과 숫자부분의 이름 형식을 만든다.
				String basic = "power_"+s;
				//이미지 이름을 numberSet의 함수를 이용 이미지의 resource 아이디를 구한다.
				int j = numberSet(basic);
				//각각의 selectedPower에 대입한다.
				selectedPower1.setImageResource(j);
			}else if(i==1){
				//String 변수s에 이미지 상세 이름을 String형식으로 대입한다.
				String s = String.valueOf(power[i]);
				//변수 basic 따로 저장하。이미지 이름과 숫자부분의 이름 형식을 만든다.
				String basic = "power_"+s;
				//이미지 이름을 numberSet의 함수를 이용 이미지의 resource 아이디를 구한다.
				int j = numberSet(basic);
				//각각의 selectedPower에 대입한다.
				selectedPower2.setImageResource(j);
			}else if(i==2){
				//String 변수s에 이미지 상세 이름을 String형식으로 대입한다.
				String s = String.valueOf(power[i]);
				//변수 basic 따로 저장하。이미지 이름과 숫자부분의 이름 형식을 만든다.
				String basic = "power_"+s;
				//이미지 이름을 numberSet의 함수를 이용 이미지의 resource 아이디를 구한다.
				int j = numberSet(basic);
				//각각의 selectedPower에 대입한다.
				selectedPower3.setImageResource(j);
			}else if(i==3){
				//String 변수s에 이미지 상세 이름을 String형식으로 대입한다.
				String s = String.valueOf(power[i]);
				//변수 basic 따로 저장하。이미지 이름과 숫자부분의 이름 형식을 만든다.
				String basic = "power_"+s;
				//이미지 이름을 numberSet의 함수를 이용 이미지의 resource 아이디를 구한다.
				int j = numberSet(basic);
				//각각의 selectedPower에 대입한다.
				selectedPower4.setImageResource(j);
			}else if(i==4){
				//String 변수s에 이미지 상세 이름을 String형식으로 대입한다.
				String s = String.valueOf(power[i]);
				//변수 basic 따로 저장하。이미지 이름과 숫자부분의 이름 형식을 만든다.
				String basic = "power_"+s;
				//이미지 이름을 numberSet의 함수를 이용 이미지의 resource 아이디를 구한다.
				int j = numberSet(basic);
				//각각의 selectedPower에 대입한다.
				selectedPower5.setImageResource(j);
			}
		}
	}

	/**
	 * Resolves a drawable name to its resource id at run time, because the name is built from a
	 * number. getIdentifier returns 0 when no resource matches, and that 0 is passed straight to
	 * setImageResource.
	 */
	private int numberSet(String basic/*drawable의 이름*/) {
		//getPackageName() 함수를 통하여 (String) 유형으로 어플의 패킷명을 받아온다.
		String packName = getPackageName();

		String resName = "@drawable/"+basic;
		// The "@drawable/" prefix carries the type in the name as well, and getIdentifier accepts
		// that form together with the type and package arguments.
		int resID = getResources().getIdentifier(resName, "drawable", packName);

		//이미지 이름의 string 변수를 인수로 받고 
		//패킷명을 이용하여 getResources().getIdentifier() 메서드를 이용하여 int 형 아이디를 반환한다.
		//getResources().getIdentifier(이름, type, packName)으로 사용한다.
		return resID;
		
	}

	/**
	 * Puts all five result slots back to the blank image. It runs on every PowerBall tap, so a new
	 * choice never shows numbers drawn for the previous one.
	 */
	private void imageInit() {
		//각파워볼 그림을 처음으로 초기화하는 함수.
		selectedPower1.setImageResource(R.drawable.cpower_basoc);
		selectedPower2.setImageResource(R.drawable.cpower_basoc);
		selectedPower3.setImageResource(R.drawable.cpower_basoc);
		selectedPower4.setImageResource(R.drawable.cpower_basoc);
		selectedPower5.setImageResource(R.drawable.cpower_basoc);
	}


}
