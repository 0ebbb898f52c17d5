/*
 * Plays each button quiz through QuizRun from the launcher tap to the end dialog. Along the way it
 * checks the options, the button colours, the wrong-answer dialog and how many prompts are asked.
 * playToTheEnd answers right until a dialog shows and checks that the dialog's OK closes the
 * activity.
 */
package com.minetro.usa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.minetro.usa.b.ImageArea;
import com.minetro.usa.vista.MapItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The three button quizzes, from the launcher to the end dialog. */
@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {

    private static List<String> texts(QuizRun run) {
        List<String> texts = new ArrayList<>();
        for (MapItemView item : run.items()) texts.add(item.getItem().getText());
        return texts;
    }

    /** Answers right until the end dialog, which closes the quiz; returns the prompts asked. */
    private static List<String> playToTheEnd(QuizRun run) {
        List<String> asked = new ArrayList<>();
        // Each pass answers right, so the only dialog expected to stop the loop is the end one,
        // which the message check then confirms.
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            asked.add(QuizRun.current().getPrompt().getText());
            run.answer(true);
        }
        assertEquals(run.ui.getString(R.string.test_finished), QuizRun.message());
        QuizRun.confirm();
        assertTrue(run.ui.isFinishing());
        return asked;
    }

    @Test
    public void statesWithButtons() {
        QuizRun run = new QuizRun(R.id.states, "preguntas", "0,1,2");
        ImageArea state = (ImageArea) QuizRun.current().getPrompt();
        // Ten pixels right of the current state's centre, the map shows the highlight colour.
        assertEquals(Color.rgb(255, 200, 0), run.mapPixel(state.getCenter(), 10));
        assertEquals(3, run.items().length);
        assertTrue(texts(run).contains(state.getText()));

        // A wrong answer: red, the dialog names the right one, and the state comes back.
        View wrong = run.option(false);
        wrong.performClick();
        assertEquals(R.drawable.red_button, QuizRun.background(wrong));
        run.await();
        assertEquals(run.ui.getString(R.string.wrong_answer, state.getText()), QuizRun.message());
        QuizRun.confirm();
        // The next bind reset the wrong button's background.
        assertEquals(R.drawable.button, QuizRun.background(wrong));

        // The missed state and whichever prompt came up next.
        List<String> asked = new ArrayList<>(Arrays.asList(state.getText(), QuizRun.current().getPrompt().getText()));
        View right = run.option(true);
        right.performClick();
        assertEquals(R.drawable.green_button, QuizRun.background(right));
        run.await();
        asked.addAll(playToTheEnd(run));
        // Three questions take four prompts, because the missed state is asked again.
        assertEquals(4, asked.size());
        assertEquals(2, Collections.frequency(asked, state.getText()));
    }

    @Test
    public void capitals() {
        QuizRun run = new QuizRun(R.id.capitals, "preguntas", "0,1");
        String state = ((TextView) run.ui.findViewById(R.id.pregunta_text)).getText().toString();
        assertTrue(Arrays.asList("Alabama", "Alaska").contains(state));
        // The options are the capitals of the two chosen states, sorted so that their order does
        // not matter.
        assertEquals(Arrays.asList("Juneau", "Montgomery"), sorted(texts(run)));
        assertEquals(2, playToTheEnd(run).size());
    }

    @Test
    public void spelling() {
        // Only position 31 is chosen, and its prompt is "NY".
        QuizRun run = new QuizRun(R.id.spelling, "preguntas", "31");
        assertEquals("NY", ((TextView) run.ui.findViewById(R.id.pregunta_text)).getText().toString());
        List<String> options = texts(run);
        assertEquals(3, options.size());
        assertEquals(3, new HashSet<>(options).size());
        assertTrue(options.contains("New york"));
        // Every option shares its first letter with the right answer.
        for (String option : options) assertTrue(option, option.startsWith("N"));
        assertEquals(1, playToTheEnd(run).size());
    }

    private static List<String> sorted(List<String> list) {
        // Sorts in place and returns the same list.
        Collections.sort(list);
        return list;
    }
}
