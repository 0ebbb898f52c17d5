/*
 * Builds one carousel image per answer of the running quiz. Each image is wrapped in an ImageItem
 * and added to the carousel as wide as the display, so one advance shows the next image.
 */
package com.minetro.usa.vista.carousel;

import android.widget.LinearLayout;

import com.minetro.usa.TestUI;
import com.minetro.usa.vista.ImageItem;
import com.minetro.usa.vista.MapItemView;
import com.minetro.usa.vista.Screen;

/**
 * A screen whose answers are images on a carousel, one for each answer of a question.
 */
public final class CarouselScreen extends Screen {

    public CarouselScreen(int questionCount, TestUI ui, Carousel carousel) {
        super(questionCount);
        // TestUI.getTest must already hold the quiz, as it does once createQuiz has run.
        itemViews = new MapItemView[TestUI.getTest().getAnswerCount()];
        for (int i = 0; i < itemViews.length; i++) {
            final CarouselImageView image = new CarouselImageView(ui, carousel);
            itemViews[i] = new ImageItem(ui) {
                {
                    imageView = image;
                }
            };
            carousel.addView(image, new LinearLayout.LayoutParams(
                    ui.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
