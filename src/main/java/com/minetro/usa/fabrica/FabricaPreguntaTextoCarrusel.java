package com.minetro.usa.fabrica;

import android.widget.TextView;

import com.minetro.usa.R;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.questions.TestLoader;
import com.minetro.usa.c.Action;
import com.minetro.usa.c.NoOpAction;
import com.minetro.usa.vista.carousel.Carousel;
import com.minetro.usa.vista.carousel.CarouselImageView;
import com.minetro.usa.vista.carousel.CarouselScreen;
import com.minetro.usa.vista.StripedLabelView;
import com.minetro.usa.vista.MapItemView;

/**
 * Fábrica para:
 * 	<ul>
 *    <li>Preguntas: cadenas de texto.</li>
 *    <li>Opciones de respuesta: carrusel de imágenes.</li>
 *    <li>Con feedback.</li>
 *  </ul>
 */
public class FabricaPreguntaTextoCarrusel extends FabricaPreguntaImagenRespuestaBotones {

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaImagenRespuestaBotones#createAction(boolean, java.lang.Object[])
	 */
	@Override
	public final Action createAction(boolean correct, Object... args) {
		// Marca la respuesta elegida como correcta o errónea.
		((CarouselImageView) ((MapItemView) args[1]).getView()).setCorrect(correct);
		((MapItemView) args[1]).getItem().setCorrect(correct);
		// The marking is done while the action is created, so the returned NoOpAction has nothing
		// left to do.
		return new NoOpAction();
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaImagenRespuestaBotones#createView()
	 */
	@Override
	public final MapItemView createView() {
		// Needs a TextView with id pregunta_text in the current layout. This factory uses main3.
		return new StripedLabelView((TextView) ui.findViewById(R.id.pregunta_text), ui);
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaImagenRespuestaBotones#initScreen(int)
	 */
	@Override
	public final void initScreen(int questionCount) {
		// ui.getAnswerView() must be a Carousel, otherwise the cast throws ClassCastException.
		screen = new CarouselScreen(questionCount, ui, (Carousel) ui.getAnswerView());
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaImagenRespuestaBotones#createQuiz()
	 */
	@Override
	public final QuestionSet createQuiz() {
		// Loads from the inherited imageResId through a TestLoader instead of a
		// ResourceQuestionSet.
		quiz = new TestLoader(ui, imageResId);
		quiz.load();
		return this.quiz;
	}
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#getLayoutId
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.main3;
	}
}
