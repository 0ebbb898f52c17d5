package com.minetro.usa.vista;

/**
 * The answer views of a quiz screen, one for each answer that a question offers.
 */
public class Screen {
    protected MapItemView[] itemViews;

    /** The answer views don't depend on the quiz's number of questions. */
    public Screen(int questionCount) {
    }

    public final MapItemView[] getItemViews() {
        return itemViews;
    }
}
