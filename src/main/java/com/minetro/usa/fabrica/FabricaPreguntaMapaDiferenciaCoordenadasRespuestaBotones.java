package com.minetro.usa.fabrica;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.IntPointArea;
import com.minetro.usa.b.Labeled;

/**
 * Fábrica para las preguntas geográficas en que:
 * 	<ul>
 *    <li>Preguntas: palabra clave del objeto geográfico (p. ej. el nombre de un país, estado, etc.).</li>
 *    <li>Mapa: <b>un mapa</b>.</li>
 *    <li>Opciones de respuesta: botones.</li>
 *    <li>Con feedback.</li>
 *  </ul>
 *  
 * <p>Igual que {@link FabricaPreguntaMapaRespuestaBotones} pero genera un {@link IntPointArea}.
 */
public class FabricaPreguntaMapaDiferenciaCoordenadasRespuestaBotones extends FabricaPreguntaMapaRespuestaBotones {
	
	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createQuestion(java.lang.Object[])
	 */
	@Override
	public final Labeled createQuestion(Object... args) {
		// args[0] must be the TestUI and args[1] a String. The view, overlay, screen and quiz all
		// come from the parent unchanged.
		return new IntPointArea((TestUI) args[0], (String) args[1]);
	}
}
