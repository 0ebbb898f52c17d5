/*
 * Reads a string-array resource of question entries and fills two parallel lists, as long as the
 * shared preference "preguntas" holds no saved selection. Each entry is turned into an AnswerItem
 * by QuestionFactory. Its text, wrapped in a new TextItem, goes to questionSources, and the
 * AnswerItem itself goes to answerSources. When a selection is stored, only the listed entry
 * indices are loaded, in the order given.
 */
package com.minetro.usa.questions;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.minetro.usa.PreguntasListPreference;
import com.minetro.usa.TestUI;
import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.TextItem;
import com.minetro.usa.fabrica.QuestionFactory;

import java.util.ArrayList;

/**
 * Create a question set from an array of questions in a resource.
 */
public final class TestLoader extends ResourceQuestionSet {
	public TestLoader(TestUI activity, int resourceId) {
		super(activity, resourceId);
	}

	@Override
	public final void loadSources() {
		String sets[] = activity.getResources().getStringArray(this.resourceId);

		this.questionSources = new ArrayList<>(sets.length);
		this.answerSources = new ArrayList<>(sets.length);

		SharedPreferences prefManager = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// The "-1" default stands for no stored selection and leads to the load-all branch below.
		String preguntas = prefManager.getString("preguntas", "-1");
		String[] valuesPreguntas = PreguntasListPreference.parseValues(preguntas);

		if (valuesPreguntas == null
				|| Integer.parseInt(valuesPreguntas[0]) == -1) {
			// No selection stored: load every question of the resource.
			for (int i = 0; i < sets.length; i++) {
					AnswerItem question = (AnswerItem) QuestionFactory.getInstance().createQuestion(
							new Object[] { activity, sets[i] });
				// Both lists grow together, so index i of questionSources pairs with index i of
				// answerSources.
				this.questionSources.add(new TextItem(question.getText()));
				this.answerSources.add(question);
			}
		} else {
			for (int i = 0; i < valuesPreguntas.length; i++) {
				int pos = Integer.parseInt(valuesPreguntas[i]);
				// Indices at or past the array end are skipped; with 10 entries, a stored "12"
				// adds nothing.
				if (pos < sets.length) {
					AnswerItem question = (AnswerItem) QuestionFactory.getInstance().createQuestion(
							new Object[] { activity, sets[pos] });
					this.questionSources.add(new TextItem(question.getText()));
					this.answerSources.add(question);
				}
			}

		}
	}
}
