/*
 * Builds a quiz from two parallel string arrays held by the caller, passing each question and each
 * answer separately through the question factory. load keeps every pair, or only the indexes saved
 * in the "preguntas" preference that fall inside the question array, then calls setup. getLabels
 * rebuilds its list on every call: "TODAS" followed by the raw question strings, so label i+1
 * matches question i.
 */
package com.minetro.usa.questions;

import android.preference.PreferenceManager;

import com.minetro.usa.PreguntasListPreference;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.QuestionFactory;

import java.util.ArrayList;

public final class StringQuestionSet extends QuestionSet {

    private String[] questions;
    private String[] answers;

    public StringQuestionSet(String[] questions, String[] answers, TestUI activity) {
        this.questions = questions;
        this.answers = answers;
        this.activity = activity;
    }

    @Override
    public final void load() {
        questionSources = new ArrayList(questions.length);
        answerSources = new ArrayList(answers.length);
        String[] preguntasSeleccionadas = PreguntasListPreference
                .parseValues(PreferenceManager.getDefaultSharedPreferences(activity).getString("preguntas", "-1"));
        // Both arrays are read at the same index, so answers must be at least as long as
        // questions.
        if (preguntasSeleccionadas == null || Integer.parseInt(preguntasSeleccionadas[0]) == -1) {
            for (int i = 0; i < questions.length; i++) {
                questionSources.add(QuestionFactory.getInstance().createQuestion(new Object[]{questions[i]}));
                answerSources.add(QuestionFactory.getInstance().createQuestion(new Object[]{answers[i]}));
            }
        } else {
            for (int i = 0; i < preguntasSeleccionadas.length; i++) {
                int pos = Integer.parseInt(preguntasSeleccionadas[i]);
                if (pos < questions.length) {
                    questionSources.add(QuestionFactory.getInstance().createQuestion(new Object[]{questions[pos]}));
                    answerSources.add(QuestionFactory.getInstance().createQuestion(new Object[]{answers[pos]}));
                }
            }
        }
        setup(questionSources, answerSources);
    }

    @Override
    public final String[] getLabels() {
        String[] labels = new String[(questions.length + 1)];
        labels[0] = "TODAS";
        for (int i = 0; i < questions.length; i++) {
            labels[i + 1] = questions[i];
        }
        return labels;
    }
}
