package com.minetro.usa;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minetro.usa.b.Question;
import com.minetro.usa.b.Region;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.questions.QuestionSet;
import com.minetro.usa.vista.MapItemView;
import com.minetro.usa.vista.ZoomableImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Drives the app as a user does: the launcher's entries, taps, presses and the dialogs. */
final class QuizRun {
    final Launcher launcher;
    final ActivityController<TestUI> controller;
    final TestUI ui;

    /** Stores the settings (key, value pairs), then taps the launcher entry with the given id. */
    QuizRun(int entryId, String... settings) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1].equals("true") || settings[i + 1].equals("false")) {
                editor.putBoolean(settings[i], Boolean.parseBoolean(settings[i + 1]));
            } else {
                editor.putString(settings[i], settings[i + 1]);
            }
        }
        editor.commit();
        launcher = Robolectric.setupActivity(Launcher.class);
        launcher.findViewById(entryId).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        controller = Robolectric.buildActivity(TestUI.class, started).setup();
        ui = controller.get();
    }

    static QuestionSet test() {
        return TestUI.getTest();
    }

    static Question current() {
        return (Question) test().getQuestionList().get(test().getCurrentIndex());
    }

    static Region region(int index) {
        return (Region) ((Question) test().getQuestionList().get(index)).getPrompt();
    }

    MapItemView[] items() {
        return QuestionFactory.getInstance().getScreen().getItemViews();
    }

    /** The answer view whose text is (or is not) the right answer. */
    View option(boolean right) {
        String answer = current().getAnswer().getItem().getText();
        for (MapItemView item : items()) {
            if (item.getItem().getText().equalsIgnoreCase(answer) == right) return item.getView();
        }
        throw new AssertionError("no such option");
    }

    /** Taps an option and waits until the answer is handled. */
    void answer(boolean right) {
        option(right).performClick();
        await();
    }

    /** Waits for the delayed answer: the next question, or a dialog. */
    void await() {
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (controller.get().areButtonsEnabled() || ShadowDialog.getLatestDialog() != before) return;
            sleep(50);
        }
        throw new AssertionError("the answer was never handled");
    }

    ZoomableImageView map() {
        return (ZoomableImageView) ((ViewGroup) controller.get().getAnswerView().getParent()).getChildAt(0);
    }

    /** The colour that the map shows at a point of the map's own image. */
    int mapPixel(PointF point, int dx) {
        Bitmap shown = ((BitmapDrawable) map().getDrawable()).getBitmap();
        return shown.getPixel((int) point.x + dx, (int) point.y);
    }

    /** Presses and holds the map at a point of the map's own image. */
    void longPress(float mapX, float mapY) {
        float[] point = {mapX, mapY};
        map().getImageMatrix().mapPoints(point);
        map().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        map().dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /** The dialog shown last. */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the OK button of the dialog shown last. */
    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resource that a view's background was made from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
