package com.minetro.usa.fabrica;

import com.minetro.usa.R;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.questions.ResourceQuestionSet;
import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.c.Action;
import com.minetro.usa.c.ButtonColorAction;
import com.minetro.usa.vista.ItemPool;
import com.minetro.usa.vista.ImageItem;
import com.minetro.usa.vista.MapItemView;

/**
 * Fábrica de preguntas con estas características:
 * <ul>
 * 	<li>Preguntas: gráficos.</li>
 *  <li>Opciones de respuesta: botones.</li>
 *  <li>Con feedback.</li>
 * </ul>
 *
 */
public class FabricaPreguntaImagenRespuestaBotones extends QuestionFactory {
	
	/**
	 * Package-private so that FabricaPreguntaTextoCarrusel can pass the same resource id to its
	 * own loader.
	 */
	int imageResId;
	
	private boolean reversed;
	private float minRatio;
	private float maxRatio;

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createQuestion(java.lang.Object[])
	 */
	@Override
	public final Labeled createQuestion(Object... args) {
		// Only args[1] is read, and it must be a String. args[0] is ignored here.
		return new AnswerItem((String) args[1], reversed);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createAction(boolean, java.lang.Object[])
	 */
	@Override
	public Action createAction(boolean correct, Object... args) {
		// args[1] must be the MapItemView of the button that was tapped.
		return new ButtonColorAction(ui, correct, (MapItemView) args[1]);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createView()
	 */
	@Override
	public MapItemView createView() {
		return new ImageItem(ui);
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#initScreen(int)
	 */
	@Override
	public void initScreen(int questionCount) {
		screen = new ItemPool(ui, questionCount);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createQuiz
	 */
	@Override
	public QuestionSet createQuiz() {
		// Each call builds and loads a new set and replaces quiz. Use getOrCreateQuiz to reuse the
		// current one.
		quiz = new ResourceQuestionSet(ui, imageResId);
		quiz.load();
		return this.quiz;
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getLayoutId
	 */
	@Override
	public int getLayoutId() {
		return R.layout.main;
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getMinRatio()
	 */
	@Override
	public final float getMinRatio() {
		return minRatio;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getMaxRatio()
	 */
	@Override
	public final float getMaxRatio() {
		return maxRatio;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getThemeId()
	 */
	@Override
	public final int getThemeId() {
		// 0 means no theme, as QuestionFactory.getThemeId states.
		return 0;
	}
}
