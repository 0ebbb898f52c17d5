/*
 * Checks TypoQuestionSet, whose options, by the assertions, all begin with the right answer's
 * first letter and differ from one another, both on the spelling quiz's data and on entries
 * supplied through DataUI. DataUI answers getStringArray for escribirEstadosUSA with the static
 * entries array, so spelling sets that array before building the activity; every other id reads
 * the real resources. Settings go to the default shared preferences first, so the activity and the
 * set find them when built.
 */
package com.minetro.usa.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.b.KeyedText;
import com.minetro.usa.b.TestAnswer;
import com.minetro.usa.b.TestQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TypoQuestionSetTest {

    @Test
    public void misspellingsDifferAndKeepTheFirstLetter() {
        // One question and five answers: the misspellings don't need other questions.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preguntas", "40").putString("respuestas", "5").commit();
        TestUI ui = Robolectric.buildActivity(TestUI.class,
                new Intent().putExtra(TestUI.QUIZ, TestUI.QUIZ_SPELLING)).setup().get();
        TypoQuestionSet set = new TypoQuestionSet(R.array.escribirEstadosUSA, ui, false);
        set.load();
        assertEquals("South Dakota", set.getLabels()[41]);

        TestQuestion shown = set.advance(false);
        KeyedText prompt = (KeyedText) shown.getQuestion().getPrompt();
        // The prompt is the entry's first field, with key "1" and label State.
        assertEquals("SD", prompt.getText());
        assertEquals("1", prompt.getKey());
        assertEquals("State", prompt.getLabel());
        // The question is reported wrong each time, so the same question returns fifty times with
        // new options.
        for (int i = 0; i < 50; i++) {
            Set<String> options = new HashSet<>();
            int right = 0;
            for (Object answer : shown.getAnswers()) {
                TestAnswer option = (TestAnswer) answer;
                String text = option.getAnswer().getItem().getText();
                // Lowercasing before counting merges options that differ only in case, so five
                // distinct texts mean five real variants.
                options.add(text.toLowerCase());
                // Only the exact text "South dakota", with a lower-case second word, is right.
                assertEquals(option.isCorrect(), text.equals("South dakota"));
                assertTrue(text, text.startsWith("S"));
                if (option.isCorrect()) right++;
            }
            assertEquals(1, right);
            assertEquals(5, options.size());
            shown = set.advance(false);
        }
    }

    /** A spelling quiz whose entries are the ones given. */
    public static class DataUI extends TestUI {
        /**
         * Static because Robolectric creates the activity itself, so the entries can't be handed
         * to a constructor.
         */
        static String[] entries;
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every caller gets the same wrapper over the real assets,
            // display metrics and configuration.
            if (resources == null) {
                Resources real = super.getResources();
                resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        return id == R.array.escribirEstadosUSA ? entries : super.getStringArray(id);
                    }
                };
            }
            return resources;
        }
    }

    private static void spelling(String... entries) {
        DataUI.entries = entries;
        // The activity built here loads the quiz from the entries just set; it isn't kept, and the
        // checks read TestUI.getTest or the latest dialog.
        Robolectric.buildActivity(DataUI.class, new Intent().putExtra(TestUI.QUIZ, TestUI.QUIZ_SPELLING)).setup();
    }

    @Test
    public void shortAnswers() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("respuestas", "5").commit();
        // A one-letter first word keeps a letter.
        spelling("OH,State,O hio");
        // Over 100 draws, every option keeps a space at index 1, so the one-letter first word
        // always stays one letter long.
        for (int i = 0; i < 100; i++) {
            for (Object answer : TestUI.getTest().advance(false).getAnswers()) {
                assertEquals(' ', ((TestAnswer) answer).getAnswer().getItem().getText().charAt(1));
            }
        }
        // "Xx" has two misspellings, not the four that five answers need.
        spelling("XX,State,Xx,1");
        // When the options can't be filled, the activity shows a dialog whose message begins with
        // this text.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Puede que no haya suficientes permutaciones"));
    }
}
