package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Fragment for the SuperLotto Plus tab. Its button draws five different numbers from 1 to 47 in
 * ascending order plus one Mega number from 1 to 27, and shows them as text.
 */
public class FragmentSuperLottoPlus extends Fragment {

    Button superLottoCreate;
    TextView superLottoNumbers;

    int[] power = new int[5];
    int ball = 0;
    int temp = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_super_lotto_plus, container, false);

        superLottoCreate = (Button) view.findViewById(R.id.superlotto_create);
        superLottoNumbers = (TextView) view.findViewById(R.id.superlotto_numbers);

        superLottoCreate.setOnClickListener(new View.OnClickListener() {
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
            // Gives 1 to 47; a value that repeats an earlier slot is drawn again through i--.
            temp = (int) (Math.random() * 47) + 1;
            power[i] = temp;
            for (int j = i - 1; j >= 0; j--) {
                if (power[i] == power[j]) {
                    i--;
                    break;
                }
            }
        }

        // The Mega number is drawn on its own from 1 to 27, so it may equal a main number.
        ball = (int) (Math.random() * 27) + 1;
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
     * Shows the numbers as text, for example "3 11 24 30 47 Mega 9".
     */
    private void numberSetting() {
        String numbers = "";
        for (int i = 0; i < power.length; i++) {
            numbers += power[i] + " ";
        }
        superLottoNumbers.setText(numbers + "Mega " + ball);
    }
}
