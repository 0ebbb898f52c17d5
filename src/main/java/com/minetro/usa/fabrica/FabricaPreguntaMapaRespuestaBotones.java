/*
 * Question factory for map quizzes. configure fills the UI, map image, question array, layout,
 * theme and ratio settings, which createView, createQuiz and the getters then read. Until it runs,
 * the resource ids and ratios read as zero. createView goes through the overridable createMapView,
 * and createOverlay can also be overridden, so subclasses swap the map view and overlay types.
 * Answer actions always color the tapped view through ButtonColorAction.
 */
package com.minetro.usa.fabrica;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.questions.ObjectQuestionSet;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.b.Region;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.c.Action;
import com.minetro.usa.c.ButtonColorAction;
import com.minetro.usa.vista.ItemPool;
import com.minetro.usa.vista.MapOverlay;
import com.minetro.usa.vista.MarkerOverlay;
import com.minetro.usa.vista.MapItemView;

public class FabricaPreguntaMapaRespuestaBotones extends QuestionFactory {
	
	private int imageResId;
	private int arrayResId;
	private int layoutId;
	private int themeId;
	@SuppressWarnings("unused")
	private int thumbSize;
	
	private float maxRatio;
	private float minRatio;
	
	@Override
	public Labeled createQuestion(Object... args) {
		// args[0] must be the TestUI and args[1] the string key of the region.
		return new Region((TestUI) args[0], (String) args[1]);
	}

	@Override
	public final Action createAction(boolean correct, Object... args) {
		// args[1] must be the MapItemView of the tapped button; other arguments are ignored here.
		return new ButtonColorAction(ui, correct, (MapItemView) args[1]);
	}

	@Override
	public final MapItemView createView() {
		// Delegates to createMapView with the configured image so subclasses can change only the
		// view type.
		return createMapView(ui, imageResId);
	}
	/** For descendents only */
	public MarkerOverlay createMapView(TestUI ui, int imageResId) {
		return new MarkerOverlay(ui, imageResId);
	}
	
	/** For descendents only.
	 * @param ui
	 * @return */
	@Override
	public MapOverlay createOverlay(TestUI ui) {
		return new MapOverlay(ui);
	}

	@Override
	public final void initScreen(int questionCount) {
		screen = new ItemPool(ui, questionCount);
	}
	
	/**
	 * Establece los parámetros específicos del programa.
	 * @param ui
	 * @param title
	 * @param minRatio
	 */
	protected final void configure(TestUI ui, String title, float minRatio) {
		this.ui = ui;
		this.imageResId = R.drawable.usa;
		this.arrayResId = R.array.usa_politico;
		this.layoutId = R.layout.main2;
		this.themeId = R.style.CustomTheme2;
		this.thumbSize = 250;
		// The maximum ratio is fixed at 2; only the minimum comes from the caller.
		this.maxRatio = 2;
		this.minRatio = minRatio;
		this.title = title;
	}
	
	@Override
	public final QuestionSet createQuiz() {
		// Each call replaces quiz with a freshly loaded set; getOrCreateQuiz calls this only while
		// quiz is null.
		quiz = new ObjectQuestionSet(ui, arrayResId);
		quiz.load();
		return quiz;
	}

	@Override
	public final int getLayoutId() {
		return layoutId;
	}
	
	@Override
	public final float getMinRatio() {
		return minRatio;
	}

	@Override
	public final float getMaxRatio() {
		return maxRatio;
	}

	@Override
	public final int getThemeId() {
		return themeId;
	}

}
