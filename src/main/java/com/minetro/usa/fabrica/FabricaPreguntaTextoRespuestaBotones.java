/*
 * Question factory for text questions answered with buttons. A subclass fills the parallel
 * questions and answers arrays, and createQuiz wraps them in a loaded StringQuestionSet. Each
 * question is a TextItem built from args[0] and shown in the pregunta_text TextView. Answers color
 * the tapped button through ButtonColorAction, and the screen is an ItemPool sized to the question
 * count. Layout, ratios and theme are fixed values.
 */
package com.minetro.usa.fabrica;

import android.widget.TextView;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.questions.StringQuestionSet;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.b.TextItem;
import com.minetro.usa.c.Action;
import com.minetro.usa.c.ButtonColorAction;
import com.minetro.usa.vista.ItemPool;
import com.minetro.usa.vista.MapItemView;
import com.minetro.usa.vista.TextItemView;

/**
 * Fábrica para:
 * 	<ul>
 *    <li>Preguntas: cadenas de texto.</li>
 *    <li>Opciones de respuesta: botones.</li>
 *    <li>Con feedback.</li>
 *  </ul>
 *
 */
public class FabricaPreguntaTextoRespuestaBotones extends QuestionFactory {
	
	/**
	 * Parallel arrays where answers[i] belongs to questions[i]; this class never assigns them, so
	 * they must be filled before createQuiz runs.
	 */
	protected String [] questions;
	protected String [] answers;
	
	/**
	 * Stores only ui and title; a subclass constructor is left to fill the question and answer
	 * arrays.
	 */
	protected FabricaPreguntaTextoRespuestaBotones(TestUI ui, String title) {
		this.ui = ui;
		this.title = title;
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createQuestion(java.lang.Object[])
	 */
	@Override
	public Labeled createQuestion(Object... args) {
		// Only args[0], the question text, is used; other arguments are ignored.
		return new TextItem((String) args[0]);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createAction(boolean, java.lang.Object[])
	 */
	@Override
	public final Action createAction(boolean correct, Object... args) {
		return new ButtonColorAction(ui, correct, (MapItemView) args[1]);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createView()
	 */
	@Override
	public MapItemView createView() {
		// findViewById returns null if the current content view has no pregunta_text, and the cast
		// passes that null on to the view.
		return new TextItemView((TextView) ui.findViewById(R.id.pregunta_text), ui);
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#initScreen(int)
	 */
	@Override
	public final void initScreen(int questionCount) {
		screen = new ItemPool(ui, questionCount);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getTitle()
	 */
	@Override
	public final String getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createQuiz()
	 */
	@Override
	public QuestionSet createQuiz() {
		// Each call builds and loads a new set from the arrays as they are at that moment,
		// replacing any earlier quiz.
		quiz = new StringQuestionSet(questions, answers, ui);
		quiz.load();
		return quiz;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getUi()
	 */
	@Override
	public final TestUI getUi() {
		return ui;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getLayoutId
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.main;
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getMinRatio()
	 */
	@Override
	public final float getMinRatio() {
		return 5f;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getMaxRatio()
	 */
	@Override
	public final float getMaxRatio() {
		return 2f;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getThemeId()
	 */
	@Override
	public final int getThemeId() {
		return 0;
	}
}
