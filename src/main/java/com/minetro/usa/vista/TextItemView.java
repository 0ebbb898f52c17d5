/*
 * Text item view that wraps an existing TextView, restyling it on construction and, on each bind,
 * setting its text with a jump animation and the screen's font. A click shows a long, centered
 * toast built from the toast layout.
 */
package com.minetro.usa.vista;

import android.content.Context;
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
import com.minetro.usa.c.TextAction;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.b.TextItem;

public final class TextItemView implements MapItemView {
    private TextItem item;
    private TextView textView;
    private TestUI ui;
    
    public TextItemView(TextView textView, TestUI testui) {    	
    	this.textView = textView;
        this.textView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.textView.setTextSize(Prefs.getTextSize(testui));
        this.textView.setVisibility(View.VISIBLE);
        textView.setPadding(10, 10, 10, 10);
        // ui must be set here because bind and setAction read its font and layout inflater.
        ui = testui;
    }

    @Override
    public final Labeled getItem() {
        return item;
    }

    @Override
    public final void startAnimation(Animation animation) {
        textView.startAnimation(animation);
    }

    @Override
    public final void bind(Labeled labeled) {
        // The cast requires a TextItem; the animation starts before the font and text change.
        item = (TextItem)labeled;
        Context context = textView.getContext();
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.hyperspace_jump));
        
    	textView.setTypeface(ui.getFont());
    	
        (new TextAction(textView, labeled.getText())).execute();
    }

    @Override
    public final void setAction(Action action) {
    	
        // The passed action is ignored; each call builds a new toast and replaces the click
        // listener.
        LayoutInflater layoutinflater = ui.getLayoutInflater();
        View view = layoutinflater.inflate(R.layout.toast, null);
        Toast toast = new Toast(ui);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        textView.setOnClickListener(new ToastClickListener(this, toast));
    }

    @Override
    public final View getView() 
    {
        return textView;
    }    
}
