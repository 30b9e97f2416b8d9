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

    Button lottoCreate;
    TextView lottoNumbers;

    // FragmentSuperLottoPlus sets its own layout and highest number here.
    int layout = R.layout.fragment_fantasy5;
    int highest = 39;

    int[] power = new int[5];
    int temp = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);

        lottoCreate = (Button) view.findViewById(R.id.lotto_create);
        lottoNumbers = (TextView) view.findViewById(R.id.lotto_numbers);

        lottoCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberCreate();
                numberSort();
                numberSetting();
            }
        });

        return view;
    }

    void numberCreate() {
        for (int i = 0; i < 5; i++) {
            // Gives 1 to highest; a value that repeats an earlier slot is drawn again through i--.
            power[i] = (int) (Math.random() * highest) + 1;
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
    void numberSetting() {
        String numbers = "";
        for (int i = 0; i < power.length; i++) {
            numbers += power[i] + " ";
        }
        lottoNumbers.setText(numbers.trim());
    }
}
