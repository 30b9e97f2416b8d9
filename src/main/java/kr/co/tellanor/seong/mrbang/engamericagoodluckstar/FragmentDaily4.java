package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Fragment for the Daily 4 tab. Its button draws four digits from 0 to 9, repeats allowed, and
 * shows them as text in the order drawn.
 */
public class FragmentDaily4 extends Fragment {

    Button dailyCreate;
    TextView dailyNumbers;

    // FragmentDaily3 sets its own layout and three digits here.
    int layout = R.layout.fragment_daily4;
    int[] digit = new int[4];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);

        dailyCreate = (Button) view.findViewById(R.id.daily_create);
        dailyNumbers = (TextView) view.findViewById(R.id.daily_numbers);

        dailyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberCreate();
                numberSetting();
            }
        });

        return view;
    }

    private void numberCreate() {
        for (int i = 0; i < digit.length; i++) {
            // Each digit is drawn on its own from 0 to 9, so the same digit may come again.
            digit[i] = (int) (Math.random() * 10);
        }
    }

    /**
     * Shows the digits as text, for example "7 0 7 3".
     */
    private void numberSetting() {
        String numbers = "";
        for (int i = 0; i < digit.length; i++) {
            numbers += digit[i] + " ";
        }
        dailyNumbers.setText(numbers.trim());
    }
}
