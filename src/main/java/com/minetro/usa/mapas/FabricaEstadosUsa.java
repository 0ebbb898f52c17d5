/*
 * Sets up the inherited letter-permutation question factory for the given screen, with the prompt
 * "How do you write?".
 */
package com.minetro.usa.mapas;

import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.FabricaRespuestaPermutacionLetras;

public class FabricaEstadosUsa extends FabricaRespuestaPermutacionLetras {
    public FabricaEstadosUsa(TestUI ui) {
        super(ui, "How do you write?");
    }
}
