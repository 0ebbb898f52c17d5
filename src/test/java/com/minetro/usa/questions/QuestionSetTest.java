/*
 * Exercises StringQuestionSet over six state and capital pairs: how many questions load draws, how
 * many answers each offers, what the shown options hold, and how advance, isFinished and review
 * mode move through the list. load writes numeroPreguntas and respuestas to the default shared
 * preferences before building the activity and the set, so each call sees its own values, and it
 * calls load() before the list is read. advance takes whether the question shown so far was
 * answered right and returns the next TestQuestion, which pairs a Question with its options.
 */
package com.minetro.usa.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.Question;
import com.minetro.usa.b.TestAnswer;
import com.minetro.usa.b.TestQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuestionSetTest {
    /**
     * The arrays are paired by index and passed as prompts and answers, so a full quiz has six
     * questions.
     */
    private static final String[] STATES = {"Ohio", "Iowa", "Utah", "Maine", "Texas", "Idaho"};
    private static final String[] CAPITALS = {"Columbus", "Des Moines", "Salt Lake City", "Augusta", "Austin", "Boise"};

    /** A question set of the capitals quiz's kind, loaded with the given settings. */
    static QuestionSet load(String count, String answers, String[] states, String[] capitals) {
        // commit writes the values before the activity and the set are built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("numeroPreguntas", count).putString("respuestas", answers).commit();
        TestUI ui = Robolectric.buildActivity(TestUI.class,
                new Intent().putExtra(TestUI.QUIZ, TestUI.QUIZ_CAPITALS)).setup().get();
        QuestionSet set = new StringQuestionSet(states, capitals, ui);
        set.load();
        return set;
    }

    private static String text(Question question) {
        return question.getPrompt().getText();
    }

    @Test
    public void setupDrawsTheAskedNumberOnceEach() {
        QuestionSet set = load("5", "3", STATES, CAPITALS);
        Set<String> drawn = new HashSet<>();
        for (Object question : set.getQuestionList()) drawn.add(text((Question) question));
        assertEquals(5, drawn.size());
        // todas asks every pair, six here.
        assertEquals(6, load("todas", "3", STATES, CAPITALS).getQuestionList().size());
        // Fewer questions than answers: each question offers as many answers as there are questions.
        assertEquals(2, load("2", "4", STATES, CAPITALS).getAnswerCount());
        try {
            // Empty arrays leave nothing to ask, so load throws QuestionSetException with a
            // message opening on the count 0.
            load("5", "3", new String[0], new String[0]);
            fail();
        } catch (QuestionSetException e) {
            assertTrue(e.getMessage().startsWith("El número de preguntas es 0"));
        }
    }

    @Test
    public void optionsHoldTheRightAnswerOnceAndNoWrongOneTwice() {
        QuestionSet set = load("todas", "4", STATES, CAPITALS);
        // The first advance reports nothing answered yet; the later ones in the loop report right
        // answers.
        TestQuestion shown = set.advance(false);
        // Goes through all six questions, each answered right, so every question is seen once with
        // its options.
        for (int i = 0; i < STATES.length; i++) {
            List answers = shown.getAnswers();
            assertEquals(4, answers.size());
            Set<String> texts = new HashSet<>();
            int right = 0;
            for (Object answer : answers) {
                TestAnswer option = (TestAnswer) answer;
                texts.add(option.getAnswer().getItem().getText());
                // The right option holds the question's own answer object, checked with
                // assertSame; each wrong one is not equal to it.
                if (option.isCorrect()) {
                    right++;
                    assertSame(shown.getQuestion().getAnswer(), option.getAnswer());
                } else {
                    assertNotEquals(shown.getQuestion().getAnswer(), option.getAnswer());
                }
            }
            assertEquals(1, right);
            // Four distinct texts among four options means no wrong capital repeats.
            assertEquals(4, texts.size());
            // No advance after the last question, so the loop never asks past the end.
            if (i + 1 < STATES.length) shown = set.advance(true);
        }
    }

    @Test
    public void aWrongAnswerComesBackUntilItIsRight() {
        QuestionSet set = load("3", "2", STATES, CAPITALS);
        // Three questions with two answers each; the first advance returns the first question to
        // show.
        Question missed = set.advance(false).getQuestion();
        assertFalse(set.isFinished(false));
        // This advance reports the shown question as wrong.
        set.advance(false);
        // Still ahead, and not answered.
        assertTrue(set.getQuestionList().indexOf(missed) >= set.getCurrentIndex());
        assertFalse(missed.isAnswered());
        int rights = 0;
        // isFinished(true) asks whether a right answer would end the set and marks nothing, so the
        // question shown last, at index 2, stays unanswered; two advance(true) calls answer the
        // other two, including the missed one.
        while (!set.isFinished(true)) {
            set.advance(true);
            rights++;
        }
        assertEquals(2, rights);
        for (Object question : set.getQuestionList()) {
            assertEquals(question != set.getQuestionList().get(2), ((Question) question).isAnswered());
        }
    }

    @Test
    public void reviewModeAsksEachOnceAndMarksTheAnswers() {
        QuestionSet set = load("3", "2", STATES, CAPITALS);
        // In review mode the list keeps its order and a missed question does not come back.
        set.setReviewMode();
        List questions = set.getQuestionList();
        assertSame(questions.get(0), set.advance(false).getQuestion());
        // The index stays 0 after the first advance, so it points at the question being shown.
        assertEquals(0, set.getCurrentIndex());
        assertSame(questions.get(1), set.advance(true).getQuestion());
        assertFalse(set.isFinished(false));
        assertSame(questions.get(2), set.advance(false).getQuestion());
        assertEquals(2, set.getCurrentIndex());
        // The set is finished at the last question although question 1 was missed, since review
        // mode asks each once.
        assertTrue(set.isFinished(false));
        // The flags passed were recorded on the earlier questions: true for question 0, false for
        // question 1.
        assertTrue(((Question) questions.get(0)).isAnswered());
        assertFalse(((Question) questions.get(1)).isAnswered());
    }
}
