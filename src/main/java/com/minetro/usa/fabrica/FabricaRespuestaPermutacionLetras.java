package com.minetro.usa.fabrica;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.questions.TypoQuestionSet;
import com.minetro.usa.b.KeyedText;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.b.TextItem;

/**
 * Fábrica para:
 * 	<ul>
 *    <li>Preguntas: palabras.</li>
 *    <li>Opciones de respuesta: ninguna (se permutan las letras de cada palabra).</li>
 *    <li>Con feedback.</li>
 *  </ul>
 *
 */
public class FabricaRespuestaPermutacionLetras extends FabricaPreguntaTextoRespuestaBotones {

	@SuppressWarnings("unused")
	private boolean uppercase = true;
	private int arrayResId = R.array.escribirEstadosUSA;	// nombre de los estados de EE.UU.
	private boolean reversed = false;

	public FabricaRespuestaPermutacionLetras(TestUI ui, String title) {
		super(ui, title);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaTextoRespuestaBotones#createQuestion(java.lang.Object[])
	 */
	@Override
	public Labeled createQuestion(Object... args) {
		// Reads args[0] and args[2] and skips args[1]. A fourth argument that is not null becomes
		// the label.
		TextItem item = new KeyedText((String) args[0], (String) args[2]);
		// La etiqueta (cuarto argumento) es opcional.
		if (args.length > 3 && args[3] != null) item.setLabel((String) args[3]);
		return item;
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaTextoRespuestaBotones#createQuiz()
	 */
	@Override
	public final QuestionSet createQuiz() {
		// Loads from arrayResId. The inherited questions and answers arrays are not used here.
		quiz = new TypoQuestionSet(arrayResId, ui, reversed);
		quiz.load();
		return quiz;
	}
}
