/*
 * Checks, for the POWERBALL and MEGA Millions tabs, that the how-to-play button starts HowToPlay
 * with the tab's five steps. The test builds HowToPlay from the intent the click started, and each
 * step's view must begin with its numbered marker. The second step must also name the tab's game
 * playslip.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A lottery tab's how-to-play button opens HowToPlay with the tab's five steps. */
@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {

    @Test
    public void howToPlayShowsTheFiveStepsOfEachLotteryTab() {
        MainActivity main = StandIns.openMain();
        int[] steps = {R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5};
        String[] games = {"POWERBALL", "MEGA Millions"};

        for (int position = 0; position < games.length; position++) {
            // Both tabs use the same id, powerball_create1, for their how-to-play button.
            StandIns.tab(main, position).getView().findViewById(R.id.powerball_create1).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            HowToPlay howToPlay = Robolectric.buildActivity(HowToPlay.class, intent).setup().get();

            for (int step = 0; step < steps.length; step++) {
                String shown = ((TextView) howToPlay.findViewById(steps[step])).getText().toString();
                // The steps are numbered from 1, so index 0 must start with " ☞ Step 1:".
                assertTrue(shown, shown.startsWith(" ☞ Step " + (step + 1) + ":"));
            }
            String pick = ((TextView) howToPlay.findViewById(R.id.step2)).getText().toString();
            assertTrue(pick, pick.contains(games[position] + " playslip"));
        }
    }
}
