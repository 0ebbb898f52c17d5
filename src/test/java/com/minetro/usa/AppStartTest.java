/*
 * Starts the launcher under Robolectric and checks its title and the text of each button beside
 * the states entry, in layout order.
 */
package com.minetro.usa;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheFourQuizzes() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        ViewGroup root = (ViewGroup) launcher.findViewById(R.id.states).getParent();
        StringBuilder shown = new StringBuilder(launcher.getTitle() + ":");
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Every child of that container is cast to Button, so any other kind of view there
            // fails the test.
            shown.append(" [").append(((Button) child).getText()).append("]");
        }
        System.out.println(shown);
        // The title comes first, then each button's text in brackets.
        assertEquals("USA: [States] [Find the states] [Which is the Capital?] [How do you write?]", shown.toString());
    }
}
