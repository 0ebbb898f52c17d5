/*
 * Runs one quiz screen. onCreate picks a factory from the intent extra, registers it as
 * QuestionFactory's instance, builds the question set and the views, and binds the first question.
 * Each answer goes to onAnswer, which plays a sound and reaches handleAnswer when the sound ends
 * or after a fixed delay. handleAnswer then ends the quiz, names the right answer in a dialog, or
 * advances and binds the next question. The question set and the waiting flag are static, so other
 * classes reach the running quiz through getTest.
 */
package com.minetro.usa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.minetro.usa.b.Question;
import com.minetro.usa.b.TestAnswer;
import com.minetro.usa.b.TestQuestion;
import com.minetro.usa.c.ResourceSoundAction;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.mapas.FabricaEstadosUsa;
import com.minetro.usa.mapas.FabricaMapaUsaPolitico;
import com.minetro.usa.mapas.FabricaUsaCapitalesPaises;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.questions.QuestionSetException;
import com.minetro.usa.vista.MapItemView;

import java.util.List;
import java.util.Timer;

/**
 * The quiz screen. The launcher's intent names the quiz; its factory builds the question set and
 * the views, and each answer goes through onAnswer, a sound, and handleAnswer.
 */
public class TestUI extends Activity {
    /** The intent extra that names the quiz: one of the QUIZ_ values. */
    public static final String QUIZ = "quiz";
    public static final String QUIZ_STATES = "states";
    public static final String QUIZ_CAPITALS = "capitals";
    public static final String QUIZ_SPELLING = "spelling";

    /**
     * Static so that views and overlays such as MapOverlay can read the running quiz without a
     * reference to the activity; each onCreate replaces it.
     */
    private static QuestionSet test;
    /**
     * Shared by every instance; while it is set, areButtonsEnabled reports false.
     */
    private static boolean waiting;

    /**
     * Bound to the main looper, so timer tasks can hand work back to the UI thread through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private QuestionFactory factory;
    private MapItemView questionView;
    private boolean buttonsEnabled;
    /**
     * Kept so that continueTest can replay the answer after the wrong-answer dialog.
     */
    private boolean lastAnswer;

    /** The running quiz. */
    public static QuestionSet getTest() {
        return test;
    }

    /** Set while an answer waits for its delayed handling. */
    public static void setWaiting(boolean flag) {
        waiting = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String quiz = getIntent().getStringExtra(QUIZ);
        // A missing or unknown extra falls through to the map quiz.
        if (QUIZ_CAPITALS.equals(quiz)) {
            factory = new FabricaUsaCapitalesPaises(this);
        } else if (QUIZ_SPELLING.equals(quiz)) {
            factory = new FabricaEstadosUsa(this);
        } else {
            factory = new FabricaMapaUsaPolitico(this);
        }
        // Set before anything else, so code that calls QuestionFactory.getInstance, such as the
        // settings list, sees this quiz.
        QuestionFactory.setInstance(factory);
        // The theme must go in before setContentView, because the layout takes its styles when it
        // is inflated.
        if (factory.getThemeId() != 0) setTheme(factory.getThemeId());
        setContentView(factory.getLayoutId());
        setTitle(factory.getTitle());

        TestQuestion first;
        try {
            test = factory.createQuiz();
            // Game mode 1 puts the set into review mode before the first question is drawn.
            if (Prefs.getGameMode(this) == 1) test.setReviewMode();
            first = test.advance(false);
        } catch (QuestionSetException e) {
            showReason(e);
            // No views are built, so bind never runs on a quiz that failed.
            return;
        }

        factory.initScreen(test.getQuestionList().size());
        questionView = factory.createView();
        View view = questionView.getView();
        ViewGroup answers = (ViewGroup) getAnswerView();
        // The prompt view goes at the top of the answers' parent with zero height and weight 1, so
        // it fills whatever space the answer views leave free.
        if (view.getParent() == null) {
            ((ViewGroup) answers.getParent()).addView(view, 0,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        for (MapItemView item : factory.getScreen().getItemViews()) {
            // Views that a layout already holds are not added a second time.
            if (item.getView().getParent() == null) answers.addView(item.getView());
        }
        bind(first);
    }

    /** Shows why the quiz can't go on; the menu still reaches the settings. */
    private void showReason(QuestionSetException e) {
        new AlertDialog.Builder(this).setMessage(e.getMessage())
                .setPositiveButton(android.R.string.ok, new DismissClickListener(this)).show();
    }

    private void bind(TestQuestion testQuestion) {
        questionView.bind(testQuestion.getQuestion().getPrompt());
        List answers = testQuestion.getAnswers();
        MapItemView[] items = factory.getScreen().getItemViews();
        for (int i = 0; i < items.length; i++) {
            // Each item view takes the answer at its own index, so the list must hold at least as
            // many answers as there are views.
            TestAnswer answer = (TestAnswer) answers.get(i);
            items[i].bind(answer.getAnswer().getItem());
            items[i].setAction(factory.createAction(answer.isCorrect(), answer, items[i]));
        }
        setButtonsEnabled(true);
    }

    public boolean areButtonsEnabled() {
        return buttonsEnabled && !waiting;
    }

    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
    }

    /** Plays the answer's sound; the answer is handled when it ends, or after 2 s without one. */
    public void onAnswer(boolean correct) {
        // When no player is returned, the answer is handled after 2000 ms instead.
        MediaPlayer player = (MediaPlayer) new ResourceSoundAction(this,
                correct ? R.raw.acierto : R.raw.fallo).execute();
        if (player != null) {
            player.setOnCompletionListener(new AnswerCompletionListener(this, correct));
        } else {
            scheduleAnswer(correct, 2000);
        }
    }

    public void scheduleAnswer(boolean correct, int delay) {
        setWaiting(true);
        // The Timer runs its task on its own thread; the task is given the main-thread handler.
        new Timer().schedule(new DelayedPostTask(this, handler, correct), delay);
    }

    public void handleAnswer(boolean correct, boolean confirmed) {
        lastAnswer = correct;
        // The end check comes first, so a last answer closes the quiz even when it is wrong.
        if (test.isFinished(correct)) {
            new AlertDialog.Builder(this).setMessage(R.string.test_finished).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new FinishClickListener(this)).show();
        } else if (!correct && !confirmed) {
            // Read before advancing, so the dialog names the answer to the question just missed.
            String right = ((Question) test.getQuestionList().get(test.getCurrentIndex())).getAnswer().getItem().getText();
            new AlertDialog.Builder(this).setMessage(getString(R.string.wrong_answer, right)).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new NextClickListener(this)).show();
        } else {
            try {
                bind(test.advance(correct));
            } catch (QuestionSetException e) {
                showReason(e);
            }
        }
    }

    public void continueTest() {
        // Here confirmed is true, so a wrong answer skips the dialog and advances.
        handleAnswer(lastAnswer, true);
    }

    public Typeface getFont() {
        return Typeface.DEFAULT_BOLD;
    }

    /** The container of the answer views. */
    public View getAnswerView() {
        return findViewById(R.id.answers);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the settings.
        startActivityForResult(new Intent(this, Prefs.class), 0);
        return true;
    }

    /** Back from the settings: the quiz starts again with them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whatever the result, so a new quiz is built with the new settings.
        recreate();
    }
}
