/*
 * Plays the find-on-map quiz through QuizRun: a right long press, a wrong one with its dialog,
 * then a last right one, checking the label's stripes and the map's colours. A second test taps
 * the label.
 */
package com.minetro.usa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import com.minetro.usa.b.ImageArea;
import com.minetro.usa.vista.StripedLabelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Game mode 1: a striped label names the state, a long press on the map answers. */
@RunWith(RobolectricTestRunner.class)
public class FindOnMapTest {
    private static final int MAP = Color.rgb(240, 230, 200);

    @Test
    public void longPressOnTheMapAnswers() {
        // Three chosen questions, so the third right answer ends the quiz.
        QuizRun run = new QuizRun(R.id.find_states, "preguntas", "0,1,2");
        assertEquals(1, run.items().length);
        assertTrue(run.items()[0] instanceof StripedLabelView);
        View label = run.items()[0].getView();
        ImageArea first = (ImageArea) QuizRun.current().getPrompt();
        assertEquals(first.getText(), ((TextView) label).getText().toString());
        // Ten pixels right of the centre, the map still shows its plain colour before any answer.
        assertEquals(MAP, run.mapPixel(first.getCenter(), 10));

        PointF centre = first.getCenter();
        run.longPress(centre.x, centre.y);
        // The green stripes show at once, before await lets the delayed handling run.
        assertEquals(R.drawable.green_stripes_button, QuizRun.background(label));
        run.await();

        ImageArea second = (ImageArea) QuizRun.current().getPrompt();
        // A point that lies outside the second state, as the red stripes confirm, so the answer is
        // wrong.
        run.longPress(950, 550);
        assertEquals(R.drawable.red_stripes_button, QuizRun.background(label));
        run.await();
        assertEquals(run.ui.getString(R.string.wrong_answer, second.getText()), QuizRun.message());
        QuizRun.confirm();

        // Asked once each: the third is new; pins mark the earlier ones.
        ImageArea third = (ImageArea) QuizRun.current().getPrompt();
        assertEquals(3, java.util.Set.of(first.getText(), second.getText(), third.getText()).size());
        assertEquals(Color.rgb(0, 160, 0), run.mapPixel(first.getCenter(), 10));
        assertEquals(Color.rgb(220, 0, 0), run.mapPixel(second.getCenter(), 10));
        // Binding the next question put the plain stripes back.
        assertEquals(R.drawable.stripes_button, QuizRun.background(label));
        run.longPress(third.getCenter().x, third.getCenter().y);
        run.await();
        assertEquals(run.ui.getString(R.string.test_finished), QuizRun.message());
    }

    @Test
    public void tapOnTheLabelShowsTheHint() {
        // No settings are stored, so the quiz uses whatever is saved or the defaults.
        QuizRun run = new QuizRun(R.id.find_states);
        run.items()[0].getView().performClick();
        TextView hint = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(run.ui.getString(R.string.hint), hint.getText().toString());
    }
}
