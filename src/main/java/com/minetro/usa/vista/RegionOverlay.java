package com.minetro.usa.vista;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.RectArea;
import com.minetro.usa.b.Region;

/**
 * A MapOverlay for rectangular areas (RectArea, ImageArea): the point is tested against the
 * bounds.
 */
public final class RegionOverlay extends MapOverlay {

    public RegionOverlay(TestUI ui) {
        super(ui);
    }

    @Override
    boolean contains(Region region, float px, float py) {
        return ((RectArea) region).getBounds().contains(px, py);
    }
}
