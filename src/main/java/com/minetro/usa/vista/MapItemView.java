/*
 * Contract for views that display a Labeled item: bind it, animate it, attach an action and hand
 * out the Android view.
 */
package com.minetro.usa.vista;

import android.view.View;
import android.view.animation.Animation;

import com.minetro.usa.c.Action;
import com.minetro.usa.b.Labeled;

public interface MapItemView
{
    Labeled getItem();

    void startAnimation(Animation animation);
    
    void bind(Labeled labeled);

    void setAction(Action action);

    View getView();
}
