/*
 * Builds questions from a string-array resource: the factory turns each entry into an AnswerItem
 * whose text also serves as its answer. loadSources fills the inherited source lists from the
 * saved "preguntas" selection, and load then hands them to setup, which removes the drawn pairs
 * from them. getLabels builds its list once and caches it: "TODAS" followed by each item's text,
 * so label i+1 matches entry i.
 */
package com.minetro.usa.questions;

import android.preference.PreferenceManager;

import com.minetro.usa.PreguntasListPreference;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.TextItem;

import java.util.ArrayList;

public class ResourceQuestionSet extends QuestionSet {
    private String[] labelCache;
    int resourceId;

    public ResourceQuestionSet(TestUI activity, int resourceId) {
        this.activity = activity;
        this.resourceId = resourceId;
    }

    @Override
    public final void load() {
        loadSources();
        setup(questionSources, answerSources);
    }

    @Override
    public final String[] getLabels() {
        if (labelCache == null) {
            String[] preguntas = activity.getResources().getStringArray(resourceId);
            labelCache = new String[(preguntas.length + 1)];
            labelCache[0] = "TODAS";
            for (int i = 0; i < preguntas.length; i++) {
                AnswerItem item = (AnswerItem) QuestionFactory.getInstance().createQuestion(new Object[]{activity, preguntas[i]});
                labelCache[i + 1] = item.getText();
            }
        }
        return labelCache;
    }

    /**
     * Replaces questionSources and answerSources with fresh lists on each call.
     */
    public void loadSources() {
        String[] preguntas = activity.getResources().getStringArray(resourceId);
        questionSources = new ArrayList(preguntas.length);
        answerSources = new ArrayList(preguntas.length);
        String[] preguntasSeleccionadas = PreguntasListPreference
                .parseValues(PreferenceManager.getDefaultSharedPreferences(activity).getString("preguntas", "-1"));
        // Without a selection, or with -1 as the first value, every entry is used and the method
        // returns early; otherwise only the listed indexes are used.
        if (preguntasSeleccionadas == null || Integer.parseInt(preguntasSeleccionadas[0]) == -1) {
            for (int i = 0; i < preguntas.length; i++) {
                AnswerItem item = (AnswerItem) QuestionFactory.getInstance().createQuestion(new Object[]{activity, preguntas[i]});
                questionSources.add(item);
                answerSources.add(new TextItem(item.getText()));
            }
            return;
        }
        for (int i = 0; i < preguntasSeleccionadas.length; i++) {
            int pos = Integer.parseInt(preguntasSeleccionadas[i]);
            // Indexes at or beyond the array length are skipped rather than failing.
            if (pos < preguntas.length) {
                AnswerItem item = (AnswerItem) QuestionFactory.getInstance().createQuestion(new Object[]{activity, preguntas[pos]});
                questionSources.add(item);
                answerSources.add(new TextItem(item.getText()));
            }
        }
    }
}
