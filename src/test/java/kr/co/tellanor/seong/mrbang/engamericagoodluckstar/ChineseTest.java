/*
 * Drives the Chinese screen and ChineseContents under Robolectric. The year spinner offers 100
 * years counting back from this year, and choosing one names its animal and turns only that
 * animal's label red. Each of the twelve animal buttons starts ChineseContents with the animal and
 * today's month and day. The openAnimal helper chains the steps: it calls StandIns.startServers,
 * builds Chinese, clicks a button, builds ChineseContents from the intent that click started, and
 * waits for the reading before the tests compare it with the server's reply and the share text.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The year spinner, the animal buttons, and an animal's reading from the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChineseTest {

    /**
     * Order matches buttons m_animal1 to m_animal12, so ANIMALS[number - 1] belongs to button
     * number, and each entry prefixed with tv names that animal's label view.
     */
    private static final String[] ANIMALS = {"Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse", "Sheep",
            "Monkey", "Rooster", "Dog", "Pig"};

    /**
     * The m_animal and tv ids are built as strings, so they are resolved by name at run time;
     * getIdentifier returns 0 when no id has that name.
     */
    private static int id(Chinese chinese, String name) {
        return chinese.getResources().getIdentifier(name, "id", chinese.getPackageName());
    }

    /** Clicks the animal button m_animal(number) and returns the intent it starts. */
    private static Intent clickAnimal(Chinese chinese, int number) {
        chinese.findViewById(id(chinese, "m_animal" + number)).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click's intent
        // is read exactly once.
        return shadowOf(chinese).getNextStartedActivity();
    }

    private static ChineseContents openAnimal(int number) {
        StandIns.startServers();
        Chinese chinese = Robolectric.buildActivity(Chinese.class).setup().get();
        ChineseContents contents = Robolectric.buildActivity(ChineseContents.class, clickAnimal(chinese, number))
                .setup().get();
        TextView reading = (TextView) contents.findViewById(R.id.chinese_content);
        // The reading arrives after setup returns, so the helper waits until the reading view has
        // text before anyone asserts on it.
        StandIns.waitFor(() -> reading.getText().length() > 0);
        return contents;
    }

    @Test
    public void yearSpinnerNamesAndHighlightsTheYearsAnimalAlone() {
        Chinese chinese = Robolectric.buildActivity(Chinese.class).setup().get();
        Spinner years = (Spinner) chinese.findViewById(R.id.animal_year);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(100, years.getAdapter().getCount());
        // Item k is the year thisYear - k, with item 99 the oldest, which is why
        // setSelection(thisYear - chosen[i]) below picks the chosen year.
        assertEquals(String.valueOf(thisYear), years.getAdapter().getItem(0));
        assertEquals(String.valueOf(thisYear - 99), years.getAdapter().getItem(99));

        int[] chosen = {2020, 2016, 2021, 2019};
        String[] animals = {"Rat", "Monkey", "Ox", "Pig"};
        for (int i = 0; i < chosen.length; i++) {
            years.setSelection(thisYear - chosen[i]);
            // Idling runs the selection callback that the spinner posts, so the result text and
            // label colors are updated before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(animals[i], ((TextView) chinese.findViewById(R.id.animal_result)).getText().toString());
            for (String animal : ANIMALS) {
                int background = ((ColorDrawable) chinese.findViewById(id(chinese, "tv" + animal)).getBackground())
                        .getColor();
                // Comparing two booleans checks both directions: the chosen year's animal must be
                // red, and every other animal must not be.
                assertEquals(animal + " in " + chosen[i], animal.equals(animals[i]), background == Color.RED);
            }
        }
    }

    @Test
    public void eachAnimalButtonOpensItsAnimalWithTodaysMonthAndDay() {
        Chinese chinese = Robolectric.buildActivity(Chinese.class).setup().get();
        Calendar today = Calendar.getInstance();

        for (int number = 1; number <= 12; number++) {
            Intent intent = clickAnimal(chinese, number);
            assertEquals(ChineseContents.class.getName(), intent.getComponent().getClassName());
            assertEquals(ANIMALS[number - 1], intent.getStringExtra("animal"));
            // Calendar.MONTH counts from 0, so the extra is expected in that form, for example 0
            // for January, not 1.
            assertEquals(today.get(Calendar.MONTH), intent.getIntExtra("monthValue", -1));
            assertEquals(today.get(Calendar.DAY_OF_MONTH), intent.getIntExtra("dayValue", -1));
        }
    }

    @Test
    public void animalScreenShowsTheServersReading() {
        // Button 5 is Dragon, the fifth entry of ANIMALS.
        ChineseContents contents = openAnimal(5);

        assertEquals("Dragon", ((TextView) contents.findViewById(R.id.chinese_name)).getText().toString());
        assertEquals(new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(new Date()),
                ((TextView) contents.findViewById(R.id.chinese_date)).getText().toString());
        assertEquals("animal5", StandIns.drawableName((ImageView) contents.findViewById(R.id.chinese_img)));

        Calendar today = Calendar.getInstance();
        // Sends the question the screen sends: the animal as its zero-based index (4 for Dragon on
        // button 5), then the month and day, joined by slashes.
        String reading = StandIns.ask("http://horoscope-server.example/eng/eng_chinese.php",
                "sendAnimal=4/" + today.get(Calendar.MONTH) + "/" + today.get(Calendar.DAY_OF_MONTH));
        assertTrue(reading.startsWith("Dragon, "));
        StandIns.assertShowsSentences(reading, ((TextView) contents.findViewById(R.id.chinese_content)).getText().toString());
    }

    @Test
    public void shareOffersTheReadingToAnInstalledAppOrSaysNoneIsInstalled() throws Exception {
        // Button 12 is Pig, so the share text must carry the Pig reading's sentence.
        ChineseContents contents = openAnimal(12);
        Intent share = StandIns.shareTo(contents, R.id.whatsApp, "com.google.android.gm.gmail");

        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Pig, good fortune comes to your home."));
    }
}
