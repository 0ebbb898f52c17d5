package com.minetro.usa.fabrica;

import com.minetro.usa.TestUI;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.c.Action;
import com.minetro.usa.vista.MapOverlay;
import com.minetro.usa.vista.Screen;
import com.minetro.usa.vista.MapItemView;

/**
 * Abstract Factory para producir preguntas.
 */
public abstract class QuestionFactory {
	/**
	 * One factory shared by the whole app. getInstance returns null until setInstance is called,
	 * and each call replaces the previous factory.
	 */
	private static QuestionFactory instance;

	/** Establece la instancia de la fábrica. */
	public static void setInstance(QuestionFactory factory) {
		instance = factory;
	}

	/**
	 * Obtiene la instancia actual de fábrica.
	 * @return Fábrica actualmente usada para generar las preguntas.
	 */
	public static QuestionFactory getInstance() {
		return instance;
	}

	/**
	 * Package-private so that factories in this package assign these fields directly. quiz and
	 * screen stay null until createQuiz and initScreen run.
	 */
	QuestionSet quiz;
	Screen screen;
	TestUI ui;
	String title;

	/**
	 * Crea una pregunta a partir de los argumentos; dependiendo del tipo de pregunta se usan unos u otros.
	 * @param args Argumentos de la pregunta.
	 * @return La pregunta a colocar en la ventana.
	 */
	public abstract Labeled createQuestion(Object... args);

	/**
	 * Crea la acción que se ejecutará cuando el usuario conteste la pregunta.
	 * @param correct true si la respuesta es correcta, false en caso contrario.
	 * @param args Argumentos necesarios para ejecutar la acción correspondiente.
	 * @return La acción que se debe ejecutar.
	 */
	public abstract Action createAction(boolean correct, Object... args);

	/**
	 * Crea la vista para la pregunta.
	 * @return La vista para la pregunta.
	 */
	public abstract MapItemView createView();
	
	/**
	 * Crea el overlay; por defecto ninguno.
	 * @param ui
	 * @return The overlay, or <i>null</i>.
	 */
	public MapOverlay createOverlay(TestUI ui) {
		// A null result means no overlay, so callers must check for it.
		return null;
	}

	/**
	 * Initialize {@link Screen}.
	 * @param questionsCount Number of questions.
	 */
	public abstract void initScreen(int questionsCount);

	/**
	 * Obtiene el título.
	 * @return Título de la ventana.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Establece la interfaz de usuario de esta fábrica.
	 */
	public final void setUi(TestUI ui) {
		// A quiz or screen already built with the previous ui is not rebuilt.
		this.ui = ui;
	}
	
	/**
	 * Build {@link QuestionSet} instance for this factory.
	 * @return
	 */
	public abstract QuestionSet createQuiz();
	
	/**
	 * Do what it says on the tin.
	 * @return UI instance for this factory.
	 */
	public TestUI getUi() {
		return ui;
	}
	
	/**
	 * @return Layout resource id for this factory.
	 */
	public abstract int getLayoutId();
	
	/**
	 * @return Minimum ratio for this factory.
	 */
	public abstract float getMinRatio();
	
	/**
	 * @return Maximum ratio for this factory.
	 */
	public abstract float getMaxRatio();
	
	/**
	 * @return Theme resource id for this factory, or 0.
	 */
	public abstract int getThemeId();
	
	/**
	 * Do what it says on the tin.
	 * @return the screen instance for this factory.
	 */
	public final Screen getScreen() {
		return screen;
	}

	/**
	 * Returns the current {@link QuestionSet} instance for this factory. If none, instantiates one.
	 */
	public final QuestionSet getOrCreateQuiz() {
		// Relies on createQuiz assigning quiz, as every shown factory does. Otherwise each call
		// would build and load a new set.
		return quiz == null ? createQuiz() : quiz;
	}
}
