package com.minetro.usa.fabrica;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.ImageArea;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.vista.BitmapOverlay;
import com.minetro.usa.vista.MapOverlay;
import com.minetro.usa.vista.MarkerOverlay;
import com.minetro.usa.vista.RegionOverlay;

/**
 * Fábrica para las preguntas geográficas en que:
 * 	<ul>
 *    <li>Preguntas: nombre del gráfico correspondiente al objeto geográfico que se ha de identificar.
 *    Concretamente, es el nombre de un recurso <i>drawable</i> (e.g.: <i>df</i> = <i>Resources.R.drawable.df</i>).</li>
 *    <li>Mapa: <b>un mapa</b>.</li>
 *    <li>Opciones de respuesta: botones.</li>
 *    <li>Con feedback.</li>
 *  </ul>
 *  
 * <p>Igual que {@link FabricaPreguntaMapaRespuestaBotones} pero genera un {@link ImageArea}.
 */
public class FabricaPreguntaMapaDrawableRespuestaBotones extends FabricaPreguntaMapaRespuestaBotones {
	/**
	 * Passed unchanged to every ImageArea this factory creates.
	 */
	private boolean reversed = false;

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createQuestion(java.lang.Object[])
	 */
	@Override
	public final Labeled createQuestion(Object... args) {
		// args[0] must be the TestUI. args[1] is the drawable resource name described in the class
		// comment.
		return new ImageArea((TestUI) args[0], (String) args[1], reversed);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createMapView(TestUI, int)
	 */
	@Override
	public final MarkerOverlay createMapView(TestUI ui, int imageResId) {
		// The parent's final createView delegates here, so this override chooses the map view used
		// for every question.
		return new BitmapOverlay(ui, imageResId);
	}

	/* (non-Javadoc)
	 * @see com.minetro.usa.fabrica.FabricaPreguntaMapaRespuestaBotones#createOverlay(TestUI)
	 */
	@Override
	public final MapOverlay createOverlay(TestUI ui) {
		// Replaces the parent's plain MapOverlay with a RegionOverlay.
		return new RegionOverlay(ui);
	}
}
