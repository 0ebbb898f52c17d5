package com.minetro.usa.vista.carousel;

import android.view.View;
import android.widget.ImageView;

import com.minetro.usa.TestUI;
import com.minetro.usa.c.CarouselAction;

/**
 * The image of one carousel item; a tap answers with it.
 */
public final class CarouselImageView extends ImageView implements View.OnClickListener {
    private final TestUI ui;
    private final Carousel carousel;
    private boolean correct;

    public CarouselImageView(TestUI ui, Carousel carousel) {
        super(ui);
        this.ui = ui;
        this.carousel = carousel;
        setOnClickListener(this);
    }

    /** Whether this image shows the right answer. */
    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    @Override
    public void onClick(View view) {
        new CarouselAction(ui, correct, this).execute();
    }

    /** Moves the carousel on to the next image. */
    public void advance() {
        carousel.advance(this);
    }
}
