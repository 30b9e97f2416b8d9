/*
 * Opens the POWERBALL and Mega Millions tabs and checks their draw spinner and the six number
 * images against the server's data. The spinner lists draw numbers with the newest first and
 * starts on it. Choosing another draw changes the images, and choose waits for that change before
 * reading them. The last test destroys MainActivity and then runs both tabs' request threads, so
 * that replies arriving after the screen is gone are only delivered through the main looper.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The POWERBALL and Mega Millions tabs list the lottery server's draws (its stand-in's
 * sample data, stubs/server/data) and show the chosen draw's numbers as images.
 */
@RunWith(RobolectricTestRunner.class)
public class PastDrawsTest {

    /**
     * Five main numbers, then the game's extra ball.
     */
    private static final int[] SHOWN = {R.id.winning1, R.id.winning2, R.id.winning3, R.id.winning4,
            R.id.winning5, R.id.winning_power};

    private static String[] items(Spinner spinner) {
        String[] items = new String[spinner.getAdapter().getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) spinner.getAdapter().getItem(i);
        }
        return items;
    }

    /**
     * Reads each image's drawable name: cpower_ plus the number for the main numbers, then ball or
     * mega plus the number for the last.
     */
    private static String[] shown(View tab) {
        String[] names = new String[SHOWN.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = StandIns.drawableName((ImageView) tab.findViewById(SHOWN[i]));
        }
        return names;
    }

    /** Chooses the draw at position and waits until its numbers replace the first draw's. */
    private static String[] choose(View tab, int position) {
        String[] first = shown(tab);
        ((Spinner) tab.findViewById(R.id.powerball_winning_no)).setSelection(position);
        // Waits for the first image to change, so the chosen draw must have a different first
        // number from the draw shown. In the POWERBALL test, cpower_9 replaces cpower_4.
        StandIns.waitFor(() -> !shown(tab)[0].equals(first[0]));
        return shown(tab);
    }

    @Test
    public void powerballTabShowsTheServersDrawsAndTheChosenDrawsNumbers() {
        View tab = StandIns.tab(StandIns.openMain(), 0).getView();

        Spinner draws = (Spinner) tab.findViewById(R.id.powerball_winning_no);
        // Newest draw first. With no selection made, the spinner stands on item 0, so its numbers
        // are the ones shown.
        assertArrayEquals(new String[] {"1187", "1186", "1185", "1184", "1183", "1182"}, items(draws));
        assertEquals("1187", draws.getSelectedItem());
        assertArrayEquals(new String[] {"cpower_4", "cpower_18", "cpower_33", "cpower_52", "cpower_69", "ball7"},
                shown(tab));

        // Position 2 is draw 1185.
        assertArrayEquals(new String[] {"cpower_9", "cpower_23", "cpower_35", "cpower_36", "cpower_58", "ball1"},
                choose(tab, 2));
    }

    @Test
    public void megaMillionsTabShowsTheServersDrawsAndTheChosenDrawsNumbers() {
        View tab = StandIns.tab(StandIns.openMain(), 1).getView();

        Spinner draws = (Spinner) tab.findViewById(R.id.powerball_winning_no);
        assertArrayEquals(new String[] {"1092", "1091", "1090", "1089", "1088"}, items(draws));
        assertArrayEquals(new String[] {"cpower_3", "cpower_17", "cpower_37", "cpower_38", "cpower_75", "mega15"},
                shown(tab));

        // Position 3 is draw 1089.
        assertArrayEquals(new String[] {"cpower_12", "cpower_20", "cpower_33", "cpower_47", "cpower_72", "mega6"},
                choose(tab, 3));
    }

    @Test
    public void drawsThatArriveAfterTheUserLeftTheScreenAreDropped() {
        StandIns.startServers();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The draws are loaded before the fragments are taken, so both tabs have finished their
        // first requests.
        StandIns.waitForDraws(controller.get());
        FragmentPowerBall powerBall = (FragmentPowerBall) StandIns.tab(controller.get(), 0);
        FragmentMegaMillions megaMillions = (FragmentMegaMillions) StandIns.tab(controller.get(), 1);
        // Takes the activity through pause, stop and destroy, so the fragments' views belong to a
        // finished screen.
        controller.pause().stop().destroy();

        // The replies to the draw list and to the chosen draw come back after the screen is gone.
        powerBall.new RequestThread1().run();
        powerBall.new RequestThread().run();
        megaMillions.new RequestThread1().run();
        megaMillions.new RequestThread().run();
        // Idling runs whatever work the replies posted to the main looper. The test has no
        // assertion, so it passes when that work throws nothing against the destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
