/*
 * Configures the inherited map-question factory titled "States", passing 1.75 when the game mode
 * is 1 and 2.5 otherwise.
 */
package com.minetro.usa.mapas;

import com.minetro.usa.Prefs;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.FabricaPreguntaMapaDrawableRespuestaBotones;

public class FabricaMapaUsaPolitico extends FabricaPreguntaMapaDrawableRespuestaBotones {
    public FabricaMapaUsaPolitico(TestUI ui) {
        super.configure(ui, "States", (Prefs.getGameMode(ui) != 1 ? 2.5f : 1.75f));
    }
}
