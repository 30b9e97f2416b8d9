/*
 * Reads five text extras from the intent that opened it and puts each into the TextView of the
 * same name, from step1 to step5. The views are looked up only after setContentView, because
 * findViewById searches the layout that call inflates. A sender must use these exact keys, or that
 * step's view gets no text from it.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the five how-to-play steps that a lottery tab sends as the extras step1 to step5.
 */
public class HowToPlay extends Activity {

    TextView step1;
    TextView step2;
    TextView step3;
    TextView step4;
    TextView step5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_play);

        step1 = (TextView) findViewById(R.id.step1);
        step2 = (TextView) findViewById(R.id.step2);
        step3 = (TextView) findViewById(R.id.step3);
        step4 = (TextView) findViewById(R.id.step4);
        step5 = (TextView) findViewById(R.id.step5);

        Intent intent = getIntent();
        step1.setText(intent.getStringExtra("step1"));
        step2.setText(intent.getStringExtra("step2"));
        step3.setText(intent.getStringExtra("step3"));
        step4.setText(intent.getStringExtra("step4"));
        step5.setText(intent.getStringExtra("step5"));
    }
}
