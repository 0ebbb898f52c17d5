/*
 * Click listener that runs its stored Action each time the view is clicked, holding the owning
 * answer button alongside it.
 */
package com.minetro.usa.vista;

import android.view.View;

import com.minetro.usa.c.Action;

final class ActionClickListener
    implements android.view.View.OnClickListener
{

    private AnswerButtonView owner;
    private final Action action;

    ActionClickListener(AnswerButtonView owner, Action action)
    {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        action.execute();
    }
}
