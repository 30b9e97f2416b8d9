package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The POWERBALL and Mega Millions tabs' create button makes five different sorted
 * numbers and a ball of the game's ranges, meeting each condition whose box is checked, for every
 * combination of the four boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeNumbersTest {

    private static final int[] BOXES = {R.id.condition1, R.id.condition2, R.id.condition3, R.id.condition4};
    private static final int[] SHOWN = {R.id.power_num1, R.id.power_num2, R.id.power_num3, R.id.power_num4,
            R.id.power_num5, R.id.power_num6};

    /** Checks the boxes whose bits are set in boxes, clicks create and returns the shown drawables. */
    private static String[] make(View tab, int boxes) {
        for (int box = 0; box < BOXES.length; box++) {
            ((CheckBox) tab.findViewById(BOXES[box])).setChecked((boxes & (1 << box)) != 0);
        }
        tab.findViewById(R.id.powerball_create3).performClick();
        String[] shown = new String[SHOWN.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = StandIns.drawableName((ImageView) tab.findViewById(SHOWN[i]));
        }
        return shown;
    }

    /**
     * Makes numbers 40 times for each combination of boxes and checks them: the game's ranges,
     * then box 1 the sum, box 2 the even count 1 to 4, box 3 highest minus lowest, box 4 the count
     * of low numbers (1 to lowest) 1 to 4.
     */
    private static void assertRules(int position, int highest, String ballPrefix, int ballHighest, int sumLow,
                                    int sumHigh, int spreadHigh, int lowHighest) {
        View tab = StandIns.tab(StandIns.openMain(), position).getView();
        for (int boxes = 0; boxes < 16; boxes++) {
            for (int draw = 0; draw < 40; draw++) {
                String[] shown = make(tab, boxes);
                String what = "boxes " + Integer.toBinaryString(boxes) + ": " + Arrays.toString(shown);
                int[] numbers = new int[5];
                int sum = 0;
                int even = 0;
                int low = 0;
                for (int i = 0; i < 5; i++) {
                    assertTrue(what, shown[i].startsWith("power_"));
                    numbers[i] = Integer.parseInt(shown[i].substring("power_".length()));
                    assertTrue(what, numbers[i] >= 1 && numbers[i] <= highest && (i == 0 || numbers[i] > numbers[i - 1]));
                    sum += numbers[i];
                    even += numbers[i] % 2 == 0 ? 1 : 0;
                    low += numbers[i] <= lowHighest ? 1 : 0;
                }
                assertTrue(what, shown[5].startsWith(ballPrefix));
                int ball = Integer.parseInt(shown[5].substring(ballPrefix.length()));
                assertTrue(what, ball >= 1 && ball <= ballHighest);

                assertTrue(what, (boxes & 1) == 0 || sum >= sumLow && sum <= sumHigh);
                assertTrue(what, (boxes & 2) == 0 || even >= 1 && even <= 4);
                assertTrue(what, (boxes & 4) == 0 || numbers[4] - numbers[0] >= 21 && numbers[4] - numbers[0] <= spreadHigh);
                assertTrue(what, (boxes & 8) == 0 || low >= 1 && low <= 4);
            }
        }
    }

    @Test
    public void powerballNumbersMeetEveryCheckedCondition() {
        assertRules(0, 69, "ball", 26, 85, 225, 60, 35);
    }

    @Test
    public void megaMillionsNumbersMeetEveryCheckedCondition() {
        assertRules(1, 75, "mega", 15, 95, 235, 70, 37);
    }
}
