/*
 * Drives the quiz activity through its options menu into the Prefs screen, changes list
 * preferences there, and then hands a cancelled result back so the quiz starts again with the
 * stored values. Each test builds a QuizRun, whose extra key and value arguments preset
 * preferences, and then checks the rebuilt quiz: answer items, question count, text size, map
 * scale, map pixels, sounds played and which questions are asked. openSettings comes first,
 * because set writes through the Prefs activity it returns. back comes last, delivering the result
 * and draining the main looper before the assertions read the new quiz.
 */
package com.minetro.usa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.Button;
import android.widget.ListView;

import com.minetro.usa.b.ImageArea;
import com.minetro.usa.b.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The settings screen, reached from the quiz's menu, and what it changes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the settings from the quiz's menu. */
    private static Prefs openSettings(QuizRun run) {
        // The menu item carries no particular id; the started intent is checked right after, so
        // this fails if the selection does not open Prefs.
        run.controller.get().onOptionsItemSelected(new RoboMenuItem());
        Intent intent = shadowOf(run.controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Prefs.class.getName(), intent.getComponent().getClassName());
        // Prefs is built from the very intent the quiz sent, and setup takes it to the resumed
        // state so findPreference can reach its preferences.
        return Robolectric.buildActivity(Prefs.class, intent).setup().get();
    }

    /** Back from the settings: the quiz starts again with them. */
    private static void back(QuizRun run) {
        // The result is RESULT_CANCELED with no data, so nothing is returned in the intent; the
        // changes reach the quiz through the stored preferences alone.
        shadowOf(run.controller.get()).receiveResult(new Intent(run.ui, Prefs.class), Activity.RESULT_CANCELED, null);
        // Idling runs the work the activity posted while handling the result; without it the
        // assertions could read the old quiz.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores value in the ListPreference under key; the cast throws ClassCastException if that key
     * belongs to another kind of preference.
     */
    private static void set(Prefs prefs, String key, String value) {
        ((ListPreference) prefs.findPreference(key)).setValue(value);
    }

    /** The colour of a state's own image. */
    private static int colour(ImageArea state) {
        // Decodes the state's drawable and reads its top-left pixel, the colour the map must show
        // at the state's centre once that area is drawn.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), state.getResId())
                .getPixel(0, 0);
    }

    /** Six states whose marks on the map lie apart. */
    private static final String APART = "0,1,4,10,18,46";

    @Test
    public void settingsChangeTheNextQuiz() {
        // The selection is preset to APART so the areas drawn later don't overlap at the sampled
        // centres.
        QuizRun run = new QuizRun(R.id.states, "preguntas", APART);
        // Three items before any change, so the later count of 4 shows that respuestas took
        // effect.
        assertEquals(3, run.items().length);
        Prefs prefs = openSettings(run);
        set(prefs, "respuestas", "4");
        set(prefs, "numeroPreguntas", "5");
        set(prefs, "tamanoTexto", "28");
        set(prefs, "marcadorActual", "1");
        set(prefs, "marcadorContestadas", "1");
        set(prefs, "escalaMapa", "1");
        back(run);

        assertEquals(4, run.items().length);
        assertEquals(5, QuizRun.test().getQuestionList().size());
        assertEquals(28f, ((Button) run.items()[0].getView()).getTextSize(), 0.1f);
        float[] values = new float[9];
        run.map().getImageMatrix().getValues(values);
        // A tolerance of 0 demands a horizontal scale of exactly 1, the value escalaMapa was set
        // to.
        assertEquals(1f, values[Matrix.MSCALE_X], 0f);
        // The current state and, once answered, the earlier one show their areas.
        ImageArea first = (ImageArea) QuizRun.current().getPrompt();
        assertEquals(colour(first), run.mapPixel(first.getCenter(), 0));
        run.answer(true);
        ImageArea second = (ImageArea) QuizRun.current().getPrompt();
        assertEquals(colour(first), run.mapPixel(first.getCenter(), 0));
        assertEquals(colour(second), run.mapPixel(second.getCenter(), 0));
    }

    @Test
    public void soundAndShowAnswered() {
        List<DataSource> played = new ArrayList<>();
        // The provider is asked about each data source a player is given, so recording it yields
        // the sounds played; MediaInfo(100, 0) gives each a 100 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each shadow is kept so its final state can be read once the sound is over.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        QuizRun run = new QuizRun(R.id.states, "preguntas", APART);
        ImageArea first = (ImageArea) QuizRun.current().getPrompt();
        run.answer(true);
        // A right answer plays exactly one source, the acierto raw resource addressed through the
        // app's package.
        assertEquals(List.of(DataSource.toDataSource("android.resource://com.minetro.usa/" + R.raw.acierto)), played);
        // The player is released once its sound has played.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // With default settings the answered state is painted Color.rgb(0, 160, 0), sampled with
        // 10 as the second argument.
        assertEquals(Color.rgb(0, 160, 0), run.mapPixel(first.getCenter(), 10));

        // The provider lambda still appends to played during the second run, so the list is
        // emptied first.
        played.clear();
        // Turning off sonido and mostrarContestadas plays nothing and leaves the answered state at
        // Color.rgb(240, 230, 200).
        run = new QuizRun(R.id.states, "preguntas", APART, "sonido", "false", "mostrarContestadas", "false");
        first = (ImageArea) QuizRun.current().getPrompt();
        run.answer(true);
        assertTrue(played.isEmpty());
        assertEquals(Color.rgb(240, 230, 200), run.mapPixel(first.getCenter(), 10));
    }

    @Test
    public void chosenQuestionsAreTheOnlyOnesAsked() {
        QuizRun run = new QuizRun(R.id.states);
        Prefs prefs = openSettings(run);
        ListView list = prefs.getListView();
        // populateItems lays out the rows so performItemClick can reach them; the loop finds the
        // preguntas preference by identity, not by a fixed row.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == prefs.findPreference("preguntas")) shadowOf(list).performItemClick(i);
        }
        ListView choices = QuizRun.dialog().getListView();
        // 51 choices: TODAS at position 0, then the entries, with Arizona at 3.
        assertEquals(51, choices.getAdapter().getCount());
        assertEquals("TODAS", choices.getAdapter().getItem(0));
        assertEquals("Arizona", choices.getAdapter().getItem(3));
        shadowOf(choices).populateItems();
        // TODAS is clicked first, yet only Arizona and California end up asked, so the two later
        // picks decide the selection.
        shadowOf(choices).performItemClick(0);
        shadowOf(choices).performItemClick(3);
        shadowOf(choices).performItemClick(5);
        QuizRun.confirm();
        back(run);
        Set<String> asked = new HashSet<>();
        for (Object question : QuizRun.test().getQuestionList()) asked.add(((Question) question).getPrompt().getText());
        assertEquals(Set.of("Arizona", "California"), asked);

        // TODAS asks all.
        prefs = openSettings(run);
        set(prefs, "numeroPreguntas", "todas");
        ((ListPreference) prefs.findPreference("preguntas")).setValue("-1");
        back(run);
        assertEquals(50, QuizRun.test().getQuestionList().size());
    }

    @Test
    public void impossibleSettingsShowTheReason() {
        // A selection of positions that the quiz doesn't have leaves no question.
        QuizRun run = new QuizRun(R.id.capitals, "preguntas", "50,51");
        AlertDialog dialog = QuizRun.dialog();
        // The dialog's message opens with the question count, 0.
        assertTrue(QuizRun.message().startsWith("El número de preguntas es 0"));
        QuizRun.confirm();
        // Confirming closes the dialog, and openSettings afterwards shows the menu still opens
        // Prefs from this state.
        assertFalse(dialog.isShowing());
        openSettings(run);
    }

    @Test
    public void storedSelections() {
        // parseValues returns null for both null and empty input, a one-element array for "-1",
        // and otherwise splits on commas, keeping each position as text.
        assertNull(PreguntasListPreference.parseValues(null));
        assertNull(PreguntasListPreference.parseValues(""));
        assertArrayEquals(new String[] {"-1"}, PreguntasListPreference.parseValues("-1"));
        assertArrayEquals(new String[] {"0", "12"}, PreguntasListPreference.parseValues("0,12"));
    }
}
