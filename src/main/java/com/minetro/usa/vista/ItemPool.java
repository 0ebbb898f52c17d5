/*
 * Screen that creates one item view per answer of the current test, using striped labels in game
 * mode 1 and answer buttons in every other mode, and stores them in the inherited itemViews array.
 */
package com.minetro.usa.vista;

import com.minetro.usa.Prefs;
import com.minetro.usa.TestUI;

public final class ItemPool extends Screen
{

    private TestUI ui;

    public ItemPool(TestUI testui, int i)
    {
        super(i);
        ui = testui;
        itemViews = new MapItemView[TestUI.getTest().getAnswerCount()];
        

        for(int j = 0; j < itemViews.length; j++){
            if(Prefs.getGameMode(testui) != 1){
                itemViews[j] = new AnswerButtonView(ui, (byte) 0);
            } else
            {
                itemViews[j] = new StripedLabelView(ui);
            }
        }
        
    }
}
