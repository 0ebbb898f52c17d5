package com.minetro.usa.fabrica;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.RectArea;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.vista.MapOverlay;
import com.minetro.usa.vista.MarkerOverlay;
import com.minetro.usa.vista.HighlightOverlay;
import com.minetro.usa.vista.RegionOverlay;

/**
 * Fábrica para las preguntas geográficas en que:
 * 	<ul>
 *    <li>Preguntas: nombre del objeto geográfico que se ha de identificar.</li>
 *    <li>Mapa: <b>un mapa</b>.</li>
 *    <li>Opciones de respuesta: botones.</li>
 *    <li>Con feedback.</li>
 *  </ul>
 *  
 * <p>Igual que {@link FabricaPreguntaMapaDrawableRespuestaBotones} pero genera un {@link RectArea}.
 */
public class FabricaPreguntaMapaRectRespuestaBotones extends FabricaPreguntaMapaRespuestaBotones {

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createQuestion(java.lang.Object[])
	 */
	@Override
	public final Labeled createQuestion(Object... args) {
		// args[0] must be the TestUI and args[1] the name of the object to find.
		return new RectArea((TestUI) args[0], (String) args[1]);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createMapView(TestUI, int)
	 */
	@Override
	public final MarkerOverlay createMapView(TestUI ui, int imageResId) {
		// The parent's final createView delegates here, so this override chooses the map view
		// type.
		return new HighlightOverlay(ui, imageResId);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createOverlay(TestUI)
	 */
	@Override
	public final MapOverlay createOverlay(TestUI ui) {
		// Uses the same RegionOverlay as the drawable variant. Only the question and view types
		// differ.
		return new RegionOverlay(ui);
	}
}
