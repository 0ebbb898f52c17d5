package com.minetro.usa.c;

/**
 * Used where the answer is already marked elsewhere, as in
 * FabricaPreguntaTextoCarrusel.createAction.
 */
public final class NoOpAction extends Action {

	/**
	 * Hace nada.
	 * Retorna <i>null</i>.
	 */
	@Override
	public final Object execute() {
		return null;
	}
}
