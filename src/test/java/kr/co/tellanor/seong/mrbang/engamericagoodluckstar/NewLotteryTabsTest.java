/*
 * Clicks the create button of pager positions 2 to 5 and parses the text shown. SuperLotto Plus
 * and Fantasy 5 must show five ascending, different numbers within their ranges, with SuperLotto
 * Plus adding "Mega" and a number up to 27. Daily 4 and Daily 3 must show four and three single
 * digits. Each check runs 30 times because every draw is random.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SuperLotto Plus, Fantasy 5, Daily 4 and Daily 3 tabs make numbers by their rules. */
@RunWith(RobolectricTestRunner.class)
public class NewLotteryTabsTest {

    private MainActivity main;

    /**
     * Runs before each test, so every test gets its own MainActivity and tabs.
     */
    @Before
    public void openMain() {
        main = StandIns.openMain();
    }

    /** Clicks the tab's create button and returns the shown words. */
    private String[] create(int position, int createId, int numbersId) {
        View tab = StandIns.tab(main, position).getView();
        tab.findViewById(createId).performClick();
        // numberSetting joins with single spaces and trims the ends, so splitting on a space gives
        // one word per value. For example, "3 11 24 30 47 Mega 9" gives 7 words.
        return ((TextView) tab.findViewById(numbersId)).getText().toString().split(" ");
    }

    private static void assertSortedDifferentIn(String[] shown, int count, int highest) {
        // Starts at 0, so the first number must be at least 1. The strict greater-than then
        // requires both ascending order and no repeats: "2 9 9" fails at the third number.
        int previous = 0;
        for (int i = 0; i < count; i++) {
            int number = Integer.parseInt(shown[i]);
            assertTrue(String.join(" ", shown), number > previous && number <= highest);
            previous = number;
        }
    }

    private static void assertDigits(String[] shown, int count) {
        assertEquals(count, shown.length);
        for (String digit : shown) {
            // matches needs the whole word to be one character from 0 to 9, so "10" or an empty
            // word fails.
            assertTrue(digit, digit.matches("[0-9]"));
        }
    }

    @Test
    public void superLottoPlusMakesFiveOf47AndAMegaOf27() {
        for (int draw = 0; draw < 30; draw++) {
            String[] shown = create(2, R.id.lotto_create, R.id.lotto_numbers);
            assertEquals(7, shown.length);
            assertSortedDifferentIn(shown, 5, 47);
            assertEquals("Mega", shown[5]);
            int mega = Integer.parseInt(shown[6]);
            assertTrue(mega >= 1 && mega <= 27);
        }
    }

    @Test
    public void fantasy5MakesFiveOf39() {
        for (int draw = 0; draw < 30; draw++) {
            String[] shown = create(3, R.id.lotto_create, R.id.lotto_numbers);
            assertEquals(5, shown.length);
            assertSortedDifferentIn(shown, 5, 39);
        }
    }

    @Test
    public void daily4AndDaily3MakeFourAndThreeDigits() {
        for (int draw = 0; draw < 30; draw++) {
            assertDigits(create(4, R.id.daily_create, R.id.daily_numbers), 4);
            // Positions 4 and 5 are Daily 4 and Daily 3, and they share the ids daily_create and
            // daily_numbers.
            assertDigits(create(5, R.id.daily_create, R.id.daily_numbers), 3);
        }
    }
}
