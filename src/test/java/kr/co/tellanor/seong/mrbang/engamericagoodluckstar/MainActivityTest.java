/*
 * Opens MainActivity and checks that its pager adapter reports six tabs, with each position
 * holding the expected fragment class. It also checks that the two buttons start Horoscopes and
 * Chinese.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's pager of six tabs, and its buttons to the horoscope screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pagerHoldsTheSixTabsAndTheButtonsOpenHoroscopesAndChinese() {
        MainActivity main = StandIns.openMain();

        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        // Positions 0 to 5 in this order; the check compares exact classes, so a subclass such as
        // FragmentDaily3 does not pass for FragmentDaily4.
        Class<?>[] tabs = {FragmentPowerBall.class, FragmentMegaMillions.class, FragmentSuperLottoPlus.class,
                FragmentFantasy5.class, FragmentDaily4.class, FragmentDaily3.class};
        for (int position = 0; position < tabs.length; position++) {
            assertEquals(tabs[position], StandIns.tab(main, position).getClass());
        }

        main.findViewById(R.id.horoscopes_button).performClick();
        // Each read takes its intent off the queue, so the second read sees only the Chinese
        // intent.
        assertEquals(Horoscopes.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.chinese_button).performClick();
        assertEquals(Chinese.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
