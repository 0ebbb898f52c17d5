package com.minetro.usa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the settings from the quiz's menu. */
    private static Prefs openSettings(QuizRun run) {
        run.ui.onOptionsItemSelected(new RoboMenuItem());
        Intent intent = shadowOf(run.ui).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Prefs.class, intent).setup().get();
    }

    /** Back from the settings: the quiz starts again. */
    private static TestUI back(QuizRun run) {
        shadowOf(run.ui).receiveResult(new Intent(run.ui, Prefs.class), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (TestUI) run.controller.get();
    }

    @Test
    public void settingsChangeTheNextQuiz() {
        QuizRun run = new QuizRun(R.id.states);
        Prefs prefs = openSettings(run);
        ((ListPreference) prefs.findPreference("respuestas")).setValue("4");
        ((ListPreference) prefs.findPreference("numeroPreguntas")).setValue("5");
        ((ListPreference) prefs.findPreference("tamanoTexto")).setValue("28");
        TestUI ui = back(run);
        System.out.println(ui + " " + run.ui);
        assertEquals(4, run.items().length);
        assertEquals(5, QuizRun.test().getQuestionList().size());
        assertEquals(28f, ((Button) run.items()[0].getView()).getTextSize(), 0.1f);
    }

    @Test
    public void chosenQuestionsAreTheOnlyOnesAsked() {
        QuizRun run = new QuizRun(R.id.states);
        Prefs prefs = openSettings(run);
        ListView list = prefs.getListView();
        shadowOf(list).populateItems();
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == prefs.findPreference("preguntas")) position = i;
        }
        shadowOf(list).performItemClick(position);
        AlertDialog dialog = QuizRun.dialog();
        ListView choices = dialog.getListView();
        System.out.println(choices.getAdapter().getCount() + " " + choices.getAdapter().getItem(0) + " " + choices.getAdapter().getItem(3));
        shadowOf(choices).populateItems();
        shadowOf(choices).performItemClick(0);
        shadowOf(choices).performItemClick(3);
        shadowOf(choices).performItemClick(5);
        QuizRun.confirm();
        System.out.println(android.preference.PreferenceManager.getDefaultSharedPreferences(prefs).getString("preguntas", "?"));
        back(run);
        System.out.println(QuizRun.test().getQuestionList().size());
    }
}
