package com.minetro.usa.fabrica;

import com.minetro.usa.items.ImageQuestion;
import com.minetro.usa.items.PermutedImageQuestion;
import com.minetro.usa.items.Question;
import com.minetro.usa.vista.ImageQuestionView;
import com.minetro.usa.vista.QuestionView;

/**
 * Fábrica para crear preguntas de este tipo:
 * 	<ul>
 *    <li>Preguntas: gráficos.</li>
 *    <li>Opciones de respuesta: se permutan las letras de la respuesta.</li>
 *  </ul>
 */
public class FabricaPreguntaImagenRespuestaPermutada extends FabricaRespuestaPermutacionLetras {

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createQuestion(java.lang.Object[])
	 */
	@Override
	public final Question createQuestion(Object... args) {
		// Needs at least three String arguments: args[0], args[1] and args[2].
		ImageQuestion item = new PermutedImageQuestion((String) args[0], (String) args[1], (String) args[2]);
		// La etiqueta (cuarto argumento) es opcional.
		if (args.length > 3 && args[3] != null) item.setLabel((String) args[3]);
		return item;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createView()
	 */
	@Override
	public final QuestionView createView() {
		return new ImageQuestionView(ui);
	}

	/**
	 * Starts with a null ui and title. setUi must supply the ui before createView runs, because
	 * the view is built from it.
	 */
	protected FabricaPreguntaImagenRespuestaPermutada() {
		super(null, null);
	}
}
