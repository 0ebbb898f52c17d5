/*
 * Builds parallel text question and answer arrays from a string-array resource, taking each
 * entry's first comma field as the question and its second as the answer.
 */
package com.minetro.usa.fabrica;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;

public class FabricaPaisesCapitales extends FabricaPreguntaTextoRespuestaBotones {
	
	@SuppressWarnings("unused")
	private boolean enabled = false;

	public FabricaPaisesCapitales(TestUI ui, String title) {
		super(ui, title);
		String [] estados = ui.getResources().getStringArray(R.array.usa_politico);
		questions = new String [estados.length];
		answers = new String [estados.length];
		for (int i = 0; i < estados.length; i++) {
			// Cada entrada: primer campo, segundo campo, ... separados por comas.
			int comma0 = estados[i].indexOf(",");
			// For "A,B,C", comma0 is 1 and comma1 is 3, giving question "A" and answer "B"; with
			// fewer than two commas an index is -1 and substring throws.
			int comma1 = estados[i].indexOf(",", comma0+1);
			questions[i] = estados[i].substring(0, comma0);
			answers[i] = estados[i].substring(comma0+1, comma1);
		}
	}
}
