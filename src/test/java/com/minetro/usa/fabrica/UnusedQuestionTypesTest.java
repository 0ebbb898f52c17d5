/*
 * Builds each factory directly against a TestUI and checks the question it parses, the class of
 * map view or overlay it returns and, for the carousel, a full answer cycle. The carousel part
 * inflates the main3 layout, binds an item to the first image, executes the factory's action and
 * taps the image. The tap disables the buttons, and they only come back on after work handed to
 * the main looper runs, which the closing loop waits for by sleeping and idling.
 */
package com.minetro.usa.fabrica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.IntPointArea;
import com.minetro.usa.b.NamedAnswer;
import com.minetro.usa.b.RectArea;
import com.minetro.usa.vista.HighlightOverlay;
import com.minetro.usa.vista.ImageItem;
import com.minetro.usa.vista.MapItemView;
import com.minetro.usa.vista.MapOverlay;
import com.minetro.usa.vista.RegionOverlay;
import com.minetro.usa.vista.carousel.Carousel;
import com.minetro.usa.vista.carousel.CarouselImageView;
import com.minetro.usa.vista.carousel.CarouselScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The question types that the factories offer and no quiz of the app uses. */
@RunWith(RobolectricTestRunner.class)
public class UnusedQuestionTypesTest {

    @Test
    public void factoriesMakeTheirQuestionsAndViews() throws InterruptedException {
        TestUI ui = Robolectric.setupActivity(TestUI.class);

        FabricaPreguntaMapaRectRespuestaBotones rect = new FabricaPreguntaMapaRectRespuestaBotones();
        // Fields are name, then left, top, right and bottom, read straight into the bounds.
        RectArea lake = (RectArea) rect.createQuestion(ui, "Lake,10,20,110,60");
        assertEquals(new RectF(10, 20, 110, 60), lake.getBounds());
        // An earlier area is highlighted before any question is bound.
        ((HighlightOverlay) rect.createMapView(ui, R.drawable.usa))
                .drawPixels(lake, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 0);
        assertTrue(rect.createOverlay(ui) instanceof RegionOverlay);

        FabricaPreguntaMapaDiferenciaCoordenadasRespuestaBotones outline =
                new FabricaPreguntaMapaDiferenciaCoordenadasRespuestaBotones();
        // After name, id, first point and centre, each pair is an offset from the previous point:
        // (10,20) + (5,0) = (15,20), then + (0,5) = (15,25).
        IntPointArea island = (IntPointArea) outline.createQuestion(ui, "Island,3,10,20,55,40,5,0,0,5");
        assertEquals(Arrays.asList(new PointF(10, 20), new PointF(15, 20), new PointF(15, 25)), island.getPoints());
        // The exact class is compared, so a subclass of MapOverlay would fail here.
        assertEquals(MapOverlay.class, outline.createOverlay(ui).getClass());

        FabricaPreguntaImagenRespuestaPermutada permuted = new FabricaPreguntaImagenRespuestaPermutada();
        permuted.setUi(ui);
        // Of the four strings, the last two come back as the key and the label.
        NamedAnswer flag = (NamedAnswer) permuted.createQuestion("drawable/alabama", "Alabama", "AL", "State");
        assertEquals("State", flag.getLabel());
        assertEquals("AL", flag.getKey());
        assertTrue(permuted.createView() instanceof ImageItem);

        // The carousel: a tap on the right image answers and moves the carousel on.
        FabricaPreguntaTextoCarrusel carousel = new FabricaPreguntaTextoCarrusel();
        carousel.setUi(ui);
        Carousel row = (Carousel) LayoutInflater.from(ui).inflate(R.layout.main3, null).findViewById(R.id.answers);
        // Building the screen puts its image views into the row, three of them.
        MapItemView[] images = new CarouselScreen(1, ui, row).getItemViews();
        assertEquals(3, row.getChildCount());
        images[0].bind(new AnswerItem("Alabama,Montgomery,drawable/alabama", false));
        // The action runs with true and no second argument; the buttons are then enabled by hand
        // so the tap's effect on them can be seen.
        carousel.createAction(true, null, images[0]).execute();
        ui.setButtonsEnabled(true);
        View image = images[0].getView();
        assertTrue(image instanceof CarouselImageView);
        image.performClick();
        assertFalse(ui.areButtonsEnabled());
        // Polls up to 100 times with 50 ms sleeps, idling the main looper each round so work
        // handed to it runs; the next assertion fails if the buttons are still disabled after
        // that.
        for (int i = 0; i < 100 && !ui.areButtonsEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ui.areButtonsEnabled());
    }
}
