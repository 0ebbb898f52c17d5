package com.minetro.usa.c;

import com.minetro.usa.vista.MapItemView;

/**
 * Sets a drawable resource as the view's background. The resources come from the view's own
 * context, so no TestUI is needed.
 */
public final class DrawableAction extends Action {
	private MapItemView view;
	private int drawableResId;

	public DrawableAction(MapItemView view, int drawableResId) {
		this.view = view;
		this.drawableResId = drawableResId;
	}

	/**
	 * Establece el fondo del botón.
	 * Retorna <i>null</i>.
	 */
	@Override
	public final Object execute() {
		// Cambia el fondo del botón.
		view.getView().setBackgroundDrawable(
				view.getView().getContext().getResources().getDrawable(drawableResId));
		return null;
	}
}
