/*
 * Item view that shows an AnswerItem's image in a zoomable image view, resolving the image by
 * resource name when an item is bound.
 */
package com.minetro.usa.vista;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.minetro.usa.TestUI;
import com.minetro.usa.c.Action;
import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.Labeled;

public class ImageItem
    implements MapItemView
{

    private AnswerItem item;
    protected TestUI ui;
    protected ImageView imageView;

    public ImageItem(TestUI testui)
    {
        ui = testui;
        // The view starts with no drawable until bind supplies one.
        imageView = new ZoomableImageView(testui);
    }

    @Override
    public final Labeled getItem()
    {
        return item;
    }

    @Override
    public final void startAnimation(Animation animation)
    {
        imageView.startAnimation(animation);
    }

    @Override
    public void bind(Labeled labeled)
    {
        // The cast requires an AnswerItem; any other Labeled throws ClassCastException.
        item = (AnswerItem)labeled;        
        Log.d("TEST","imagen=" + item.getImageName());
        // With a null type, the image name must hold "type/name", for example "drawable/name". Otherwise
        // getIdentifier returns 0 and getDrawable throws.
        imageView.setImageDrawable(ui.getResources().getDrawable(ui.getResources().getIdentifier(item.getImageName(), null, ui.getPackageName())));
    }

    /**
     * The action is discarded, so this view gets no click handler here.
     */
    @Override
    public final void setAction(Action action)
    {
    }

    @Override
    public final View getView()
    {
        return imageView;
    }
}
