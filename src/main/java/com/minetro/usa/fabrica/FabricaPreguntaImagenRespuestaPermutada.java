package com.minetro.usa.fabrica;

import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.NamedAnswer;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.vista.ImageItem;
import com.minetro.usa.vista.MapItemView;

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
	public final Labeled createQuestion(Object... args) {
		// Needs at least three String arguments: args[0], args[1] and args[2].
		AnswerItem item = new NamedAnswer((String) args[0], (String) args[1], (String) args[2]);
		// La etiqueta (cuarto argumento) es opcional.
		if (args.length > 3 && args[3] != null) item.setLabel((String) args[3]);
		return item;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.QuestionFactory#createView()
	 */
	@Override
	public final MapItemView createView() {
		return new ImageItem(ui);
	}

	/**
	 * Starts with a null ui and title. setUi must supply the ui before createView runs, because
	 * the view is built from it.
	 */
	protected FabricaPreguntaImagenRespuestaPermutada() {
		super(null, null);
	}
}
