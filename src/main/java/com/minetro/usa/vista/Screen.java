package com.minetro.usa.vista;

/**
 * The answer views of a quiz screen, one for each answer that a question offers.
 */
public class Screen {
    protected MapItemView[] itemViews;
    private final int questionCount;

    public Screen(int questionCount) {
        this.questionCount = questionCount;
    }

    public final MapItemView[] getItemViews() {
        return itemViews;
    }
}
