package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Fragment for the Fantasy 5 tab. Its button draws five different numbers from 1 to 39 and shows
 * them as text in ascending order.
 */
public class FragmentFantasy5 extends Fragment {

    Button fantasy5Create;
    TextView fantasy5Numbers;

    int[] power = new int[5];
    int temp = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fantasy5, container, false);

        fantasy5Create = (Button) view.findViewById(R.id.fantasy5_create);
        fantasy5Numbers = (TextView) view.findViewById(R.id.fantasy5_numbers);

        fantasy5Create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberCreate();
                numberSort();
                numberSetting();
            }
        });

        return view;
    }

    private void numberCreate() {
        for (int i = 0; i < 5; i++) {
            // Gives 1 to 39; a value that repeats an earlier slot is drawn again through i--.
            temp = (int) (Math.random() * 39) + 1;
            power[i] = temp;
            for (int j = i - 1; j >= 0; j--) {
                if (power[i] == power[j]) {
                    i--;
                    break;
                }
            }
        }
    }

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
     * Shows the numbers as text, for example "2 9 17 30 38".
     */
    private void numberSetting() {
        String numbers = "";
        for (int i = 0; i < power.length; i++) {
            numbers += power[i] + " ";
        }
        fantasy5Numbers.setText(numbers.trim());
    }
}
