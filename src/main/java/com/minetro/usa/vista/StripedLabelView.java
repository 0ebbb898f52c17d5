/*
 * Text item view used in game mode 1: a white label on a striped background that fades in when a
 * TextItem is bound and shows a centered toast when clicked. It either wraps an existing TextView
 * or builds and styles its own.
 */
package com.minetro.usa.vista;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.minetro.usa.Prefs;
import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.c.Action;
import com.minetro.usa.c.DrawableAction;
import com.minetro.usa.c.TextAction;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.b.TextItem;

public final class StripedLabelView implements MapItemView
{

    private TextItem item;
    private TextView label;
    private TestUI ui;

    /**
     * Only sets layout and size on the given view; ui and item stay null, and setAction reads ui,
     * so views built this way must not be given an action.
     */
    public StripedLabelView(TextView textview, TestUI testui)
    {
        
        label = textview;
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setTextSize(Prefs.getTextSize(testui));
        label.setVisibility(View.VISIBLE);
        
    }

    public StripedLabelView(TestUI testui)
    {
        item = null;
        label = new TextView(testui);
        label.setTextAppearance(testui, R.style.Label2);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setBackgroundDrawable(testui.getResources().getDrawable(R.drawable.stripes_button));
        label.setPadding(10, 10, 10, 10);
        label.setTextColor(Color.WHITE);
        label.setTextSize(Prefs.getTextSize(testui));
    	ui = testui;
    }

    @Override
    public final Labeled getItem()
    {
        return item;
    }

    @Override
    public final void startAnimation(Animation animation)
    {
        label.startAnimation(animation);
    }

    @Override
    public final void bind(Labeled labeled)
    {
        // The cast requires a TextItem. The fade starts before the text and striped background are
        // set through their Action objects.
        item = (TextItem)labeled;
        startAnimation(AnimationUtils.loadAnimation(label.getContext(), R.anim.alpha));
        (new TextAction(label, labeled.getText())).execute();
        (new DrawableAction(this, R.drawable.stripes_button)).execute();
        
        
    }
    
    @Override
    public final void setAction(Action action)
    {
        // The passed action is not run; each call builds a new long, centered toast from the toast
        // layout, shown on every click.
        LayoutInflater layoutinflater = ui.getLayoutInflater();
        View view = layoutinflater.inflate(R.layout.toast,null);
        Toast toast = new Toast(ui);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER,0,0);
    	label.setOnClickListener(new LabelToastClickListener(this, toast));
    }

    @Override
    public final View getView()
    {
        return label;
    }
  

}
