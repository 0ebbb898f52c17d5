/*
 * Builds quiz questions from a string-array resource, turning each entry through the question
 * factory into a Region whose name becomes its text answer. load reads the saved "preguntas"
 * preference to keep every entry or only the chosen indexes, then passes both parallel lists to
 * setup. getLabels builds its list once and caches it: "TODAS" followed by each region's name, so
 * label i+1 matches resource entry i.
 */
package com.minetro.usa.questions;

import android.preference.PreferenceManager;

import com.minetro.usa.PreguntasListPreference;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.b.Region;
import com.minetro.usa.b.TextItem;

import java.util.ArrayList;

public final class ObjectQuestionSet extends QuestionSet {
    private String[] labelCache;
    private int resourceId;

    public ObjectQuestionSet(TestUI activity, int resourceId) {
        this.activity = activity;
        this.resourceId = resourceId;
    }

    @Override
    public final void load() {
        String[] objetos = activity.getResources().getStringArray(resourceId);
        this.questionSources = new ArrayList(objetos.length);
        this.answerSources = new ArrayList(objetos.length);
        String[] objetosSeleccionados = PreguntasListPreference.parseValues(PreferenceManager.getDefaultSharedPreferences(activity).getString("preguntas", "-1"));
        // A missing selection, or a first value of -1, keeps every entry; otherwise each saved
        // value is read as an index into the resource array.
        if (objetosSeleccionados == null || Integer.parseInt(objetosSeleccionados[0]) == -1) {
            for (int i = 0; i < objetos.length; i++) {
                Region region = (Region) QuestionFactory.getInstance().createQuestion(new Object[]{activity, objetos[i]});
                this.questionSources.add(region);
                this.answerSources.add(new TextItem(region.getName()));
            }
        } else {
            for (int i = 0; i < objetosSeleccionados.length; i++) {
                int pos = Integer.parseInt(objetosSeleccionados[i]);
                // Saved indexes at or beyond the array length are skipped, so a shorter resource
                // drops them without error.
                if (pos < objetos.length) {
                    Region region = (Region) QuestionFactory.getInstance().createQuestion(new Object[]{activity, objetos[pos]});
                    this.questionSources.add(region);
                    this.answerSources.add(new TextItem(region.getName()));
                }
            }
        }
        setup(this.questionSources, this.answerSources);
    }

    @Override
    public final String[] getLabels() {
        if (this.labelCache == null) {
            String[] objetos = activity.getResources().getStringArray(resourceId);
            this.labelCache = new String[(objetos.length + 1)];
            this.labelCache[0] = "TODAS";
            for (int i = 0; i < objetos.length; i++) {
                this.labelCache[i + 1] = ((Region) QuestionFactory.getInstance().createQuestion(new Object[]{activity, objetos[i]})).getName();
            }
        }
        return this.labelCache;
    }
}
