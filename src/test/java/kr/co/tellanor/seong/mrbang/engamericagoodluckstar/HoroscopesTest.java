/*
 * Drives the Horoscopes screen and HoroscopesContents under Robolectric. Each of the twelve sign
 * buttons starts HoroscopesContents with the sign and today's month and day. The openSign helper
 * starts the servers, clicks a sign and builds the contents screen from the intent that click
 * started. It then waits for the reading, so the tests can compare the screen's six text views
 * with the six slash-separated parts of the server's reply and check the share text.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The sign buttons, and a sign's reading from the horoscope server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopesTest {

    /**
     * Order matches buttons mStar1 to mStar12, so SIGNS[number - 1] is the sign of button number.
     */
    private static final String[] SIGNS = {"Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo",
            "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn"};

    /** Clicks the sign button mStar(number) and returns the intent it starts. */
    private static Intent clickSign(Horoscopes horoscopes, int number) {
        int id = horoscopes.getResources().getIdentifier("mStar" + number, "id", horoscopes.getPackageName());
        horoscopes.findViewById(id).performClick();
        // The intent is taken off the shadow's queue, so each click is read once.
        return shadowOf(horoscopes).getNextStartedActivity();
    }

    private static HoroscopesContents openSign(int number) {
        StandIns.startServers();
        Horoscopes horoscopes = Robolectric.buildActivity(Horoscopes.class).setup().get();
        HoroscopesContents contents = Robolectric.buildActivity(HoroscopesContents.class, clickSign(horoscopes, number))
                .setup().get();
        TextView reading = (TextView) contents.findViewById(R.id.horoscopes_content);
        StandIns.waitFor(() -> reading.getText().length() > 0);
        return contents;
    }

    @Test
    public void eachSignButtonOpensItsSignWithTodaysMonthAndDay() {
        Horoscopes horoscopes = Robolectric.buildActivity(Horoscopes.class).setup().get();
        Calendar today = Calendar.getInstance();

        for (int number = 1; number <= 12; number++) {
            Intent intent = clickSign(horoscopes, number);
            assertEquals(HoroscopesContents.class.getName(), intent.getComponent().getClassName());
            assertEquals(SIGNS[number - 1], intent.getStringExtra("star"));
            assertEquals(today.get(Calendar.MONTH), intent.getIntExtra("monthValue", -1));
            assertEquals(today.get(Calendar.DAY_OF_MONTH), intent.getIntExtra("dayValue", -1));
        }
    }

    @Test
    public void signScreenShowsTheServersSixPartsInTheirViews() {
        // Button 7 is Leo, the seventh entry of SIGNS.
        HoroscopesContents contents = openSign(7);

        assertEquals("Leo", ((TextView) contents.findViewById(R.id.horoscopes_name)).getText().toString());
        assertEquals(new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(new Date()),
                ((TextView) contents.findViewById(R.id.horoscopes_date)).getText().toString());
        assertEquals("star7", StandIns.drawableName((ImageView) contents.findViewById(R.id.horoscopes_img)));

        Calendar today = Calendar.getInstance();
        // The sign is sent as its button number, 7 here, not as a zero-based index. The reply's
        // parts are separated by slashes.
        String[] parts = StandIns.ask("http://horoscope.example/eng/eng_star.php",
                "starString=7/" + today.get(Calendar.MONTH) + "/" + today.get(Calendar.DAY_OF_MONTH)).split("/");
        // Views in the order of the reply's parts: part 0 is the general reading, then single
        // love, couple love, finance, work and food.
        int[] views = {R.id.horoscopes_content, R.id.single_love, R.id.couple_love, R.id.finance, R.id.work, R.id.food};
        // Matching lengths make sure every part has a view, and that the index loop below stays in
        // range for both arrays.
        assertEquals(views.length, parts.length);
        for (int i = 0; i < views.length; i++) {
            StandIns.assertShowsSentences(parts[i], ((TextView) contents.findViewById(views[i])).getText().toString());
        }
        assertTrue(parts[0].startsWith("Leo, "));
    }

    @Test
    public void shareOffersTheReadingToAnInstalledAppOrSaysNoneIsInstalled() throws Exception {
        HoroscopesContents contents = openSign(1);
        Intent share = StandIns.shareTo(contents, R.id.horoscopes_whatsApp, "com.whatsapp");

        String reading = ((TextView) contents.findViewById(R.id.horoscopes_content)).getText().toString();
        // Takes the first line without its first character, so this expects one leading character
        // and a line break after the first sentence. Without a '\n', indexOf gives -1 and
        // substring throws.
        String sentence = reading.substring(1, reading.indexOf('\n'));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(sentence));
    }
}
