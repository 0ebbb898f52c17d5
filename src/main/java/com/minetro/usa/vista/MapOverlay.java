package com.minetro.usa.vista;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.Question;
import com.minetro.usa.b.Region;
import com.minetro.usa.c.StripedButtonAction;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.questions.QuestionSet;

import java.util.List;

/**
 * Answers a long press on the map: right when the pressed point lies in the current question's
 * region, wrong elsewhere. The answer goes to the label of the right answer.
 */
public class MapOverlay implements Runnable {
    private final TestUI ui;
    private ZoomableImageView view;
    private float x;
    private float y;

    public MapOverlay(TestUI ui) {
        this.ui = ui;
    }

    public final void setView(ZoomableImageView view) {
        this.view = view;
    }

    /** Keeps the pressed point: the event itself is recycled once it is handled. */
    public final void setTouchEvent(MotionEventWrapper event) {
        x = event.getX();
        y = event.getY();
    }

    @Override
    public final void run() {
        Matrix inverse = new Matrix();
        view.matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        QuestionSet test = TestUI.getTest();
        Question question = (Question) test.getQuestionList().get(test.getCurrentIndex());
        boolean correct = contains((Region) question.getPrompt(), point[0], point[1]);
        for (MapItemView label : QuestionFactory.getInstance().getScreen().getItemViews()) {
            if (question.getAnswer().getItem().equals(label.getItem())) {
                new StripedButtonAction(ui, correct, label).execute();
            }
        }
    }

    /** Whether the point lies inside the region's outline. */
    boolean contains(Region region, float px, float py) {
        List points = region.getPoints();
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            PointF a = (PointF) points.get(i);
            PointF b = (PointF) points.get(j);
            if ((a.y > py) != (b.y > py) && px < (b.x - a.x) * (py - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
