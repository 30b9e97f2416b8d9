/*
 * For the first two lottery tabs, clicks each of the four explain buttons and builds OptionExplain
 * from the intent each click started. The topic and content views must show the intent's TOPIC and
 * CONTENT extras, with their marker characters. The picture must be the tab's explain drawable
 * numbered after the button.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each lottery tab's four explain buttons open OptionExplain with their topic, text and picture. */
@RunWith(RobolectricTestRunner.class)
public class OptionExplainTest {

    @Test
    public void explainButtonsShowTheirTopicTextAndPicture() {
        MainActivity main = StandIns.openMain();
        int[] buttons = {R.id.explain1, R.id.explain2, R.id.explain3, R.id.explain4};
        // The picture name is the prefix plus the button's flag number, for example
        // powerball_explain3 for the third button on tab 0.
        String[] pictures = {"powerball_explain", "megaball_explain"};

        for (int tab = 0; tab < pictures.length; tab++) {
            View tabView = StandIns.tab(main, tab).getView();
            // flag runs from 1 to match the picture numbers, so the button id is taken from
            // buttons[flag - 1].
            for (int flag = 1; flag <= buttons.length; flag++) {
                tabView.findViewById(buttons[flag - 1]).performClick();
                Intent intent = shadowOf(main).getNextStartedActivity();
                OptionExplain explain = Robolectric.buildActivity(OptionExplain.class, intent).setup().get();

                String topic = ((TextView) explain.findViewById(R.id.explain_topic)).getText().toString();
                String content = ((TextView) explain.findViewById(R.id.explain_content)).getText().toString();
                assertTrue(topic, topic.contains("☞"));
                // Equality with the extras shows the screen shows the text it was sent, not a
                // fixed string.
                assertEquals(intent.getStringExtra("TOPIC"), topic);
                assertTrue(content, content.startsWith("▶"));
                assertEquals(intent.getStringExtra("CONTENT"), content);
                assertEquals(pictures[tab] + flag,
                        StandIns.drawableName((ImageView) explain.findViewById(R.id.explain_img)));
            }
        }
    }
}
