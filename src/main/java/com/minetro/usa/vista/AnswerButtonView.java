/*
 * Shows one answer as a button whose click runs the action set for it; bind swaps in a new answer
 * and resets the background.
 */
package com.minetro.usa.vista;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.minetro.usa.Prefs;
import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.c.Action;

/**
 * An answer shown on a button; a click runs the answer's action.
 */
public final class AnswerButtonView implements MapItemView {
    private final Button button;
    private Labeled item;

    public AnswerButtonView(TestUI testui, byte style) {
        button = new Button(testui);
        // The text size is read only here, so a new size needs new views, which the activity's
        // recreate provides.
        button.setTextSize(Prefs.getTextSize(testui));
    }

    @Override
    public Labeled getItem() {
        return item;
    }

    @Override
    public void startAnimation(Animation animation) {
        button.startAnimation(animation);
    }

    @Override
    public void bind(Labeled labeled) {
        item = labeled;
        button.setText(labeled.getText());
        // The plain background again, after ButtonColorAction painted the last answer.
        button.setBackgroundResource(R.drawable.button);
    }

    @Override
    public void setAction(Action action) {
        // Each call replaces the button's previous listener, so only the latest answer's action
        // runs.
        button.setOnClickListener(new ActionClickListener(this, action));
    }

    @Override
    public View getView() {
        return button;
    }
}
