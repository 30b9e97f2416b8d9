package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * SelectNumber and SelectMegaNumber, opened from their tab's pick button: a tapped
 * ball shows and clears the slots, and create makes five different sorted numbers of the game's
 * range, or asks for a ball first.
 */
@RunWith(RobolectricTestRunner.class)
public class PickMyBallTest {

    /**
     * The five result slots in display order; the increasing-number check relies on this order.
     */
    private static final int[] SLOTS = {R.id.selected_power1, R.id.selected_power2, R.id.selected_power3,
            R.id.selected_power4, R.id.selected_power5};

    private static String[] slots(Activity screen) {
        String[] shown = new String[SLOTS.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = StandIns.drawableName((ImageView) screen.findViewById(SLOTS[i]));
        }
        return shown;
    }

    private static void tapBall(Activity screen, int number) {
        // Ball views are found by resource name, e.g. ball 7 looks up the id named cball7, so
        // every number from 1 to balls needs such an id.
        screen.findViewById(screen.getResources().getIdentifier("cball" + number, "id", screen.getPackageName()))
                .performClick();
    }

    private static void assertPicks(int tab, Class<? extends Activity> screenClass, int balls, String ballPrefix,
                                    int highest, String noBallToast) {
        MainActivity main = StandIns.openMain();
        StandIns.tab(main, tab).getView().findViewById(R.id.powerball_create2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();

        screen.findViewById(R.id.create_num).performClick();
        assertEquals(noBallToast, ShadowToast.getTextOfLatestToast());

        for (int ball = 1; ball <= balls; ball++) {
            tapBall(screen, ball);
            assertEquals(ballPrefix + ball, StandIns.drawableName((ImageView) screen.findViewById(R.id.selected_ball)));
            String[] cleared = new String[SLOTS.length];
            // Tapping a ball must reset every slot to cpower_basoc before create fills them again.
            Arrays.fill(cleared, "cpower_basoc");
            assertEquals(Arrays.toString(cleared), Arrays.toString(slots(screen)));

            screen.findViewById(R.id.create_num).performClick();
            String[] shown = slots(screen);
            int previous = 0;
            for (String slot : shown) {
                // A slot name like "power_12" gives 12; previous starts at 0, so the numbers must
                // rise strictly within 1..highest, e.g. 3, 12, 40, 41, 69 passes for 69, while a
                // repeat fails.
                int number = Integer.parseInt(slot.substring("power_".length()));
                assertTrue(Arrays.toString(shown), slot.startsWith("power_") && number > previous && number <= highest);
                previous = number;
            }
        }
    }

    @Test
    public void selectNumberTakesAPowerBallOf26AndMakesFiveOf69() {
        // Tab 0 is the Powerball tab.
        assertPicks(0, SelectNumber.class, 26, "ball", 69, "Select your PowerBall number!");
    }

    @Test
    public void selectMegaNumberTakesAMegaBallOf15AndMakesFiveOf75() {
        assertPicks(1, SelectMegaNumber.class, 15, "mega", 75, "Select your Mega number!");
    }
}
