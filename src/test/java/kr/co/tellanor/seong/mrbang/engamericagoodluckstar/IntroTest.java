/*
 * Checks Intro's timed hand-off on the main looper. After 900 ms nothing has started, and after
 * 100 ms more Intro has started MainActivity, is finishing and has set a fade-in transition. That
 * intent then builds MainActivity, which must open on its first tab showing the POWERBALL
 * how-to-play button. A second test shows that pressing back during the wait cancels the hand-off.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The splash. Also the app's start under Robolectric: Intro, then MainActivity on its first
 * tab (README: mvn -B -ntp test -Dtest=IntroTest).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void splashOpensMainActivityWithAFadeAfterOneSecond() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();

        // 900 ms with no intent, then one at 1000 ms in total, holds the delay between those two
        // bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(intro).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals(android.R.anim.fade_in, shadowOf(intro).getPendingTransitionEnterAnimationResourceId());

        StandIns.startServers();
        // MainActivity is built from the very intent Intro started, so this run goes from the
        // splash to the first tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        Button howToPlay = (Button) StandIns.tab(main, 0).getView().findViewById(R.id.powerball_create1);
        assertEquals("POWERBALL how to play", howToPlay.getText().toString());
        // Prints the result of the whole start so the run's output shows where the app landed.
        System.out.println("Intro -> MainActivity, tab 1 of " + pager.getAdapter().getCount() + ": "
                + howToPlay.getText());
        StandIns.waitForDraws(main);
    }

    @Test
    public void backDuringTheSplashCancelsIt() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();

        // Back is pressed before the delay runs out. Idling for 2 seconds, twice the delay, shows
        // that no start was left pending.
        intro.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
