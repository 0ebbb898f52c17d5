/*
 * Sets up the inherited country-capital question factory with the prompt "Which is the Capital?".
 */
package com.minetro.usa.mapas;

import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.FabricaPaisesCapitales;

public class FabricaUsaCapitalesPaises extends FabricaPaisesCapitales {
    public FabricaUsaCapitalesPaises(TestUI ui) {
        super(ui, "Which is the Capital?");
    }
}
