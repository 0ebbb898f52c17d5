/*
 * Base for map items shown in a zoomable image view built from one drawable resource; subclasses
 * reach the view and ui through the package-visible fields.
 */
package com.minetro.usa.vista;

import android.view.View;

import com.minetro.usa.TestUI;

public abstract class DrawableItem
    implements MapItemView
{

    ZoomableImageView view;
    TestUI ui;
    private int drawableRes;

    public DrawableItem(TestUI testui, int res)
    {
        ui = testui;
        drawableRes = res;
    }

    // Creates the zoomable view lazily on first access
    @Override
    public final View getView()
    {
        // Later calls return the same view, so subclasses that read view must have called getView
        // first.
        if(view == null)
        {            
            view = new ZoomableImageView(ui.getResources().getDrawable(drawableRes), ui);
        }
        return view;
    }

  
    
}
