/*
 * Checks how comma-separated entries become Region, RectArea, ImageArea and AnswerItem objects,
 * and which fields equals compares across the item classes. Region and RectArea are built with
 * null as their first argument, so their parsing needs no activity; ImageArea takes a TestUI to
 * resolve its drawable.
 */
package com.minetro.usa.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.minetro.usa.TestUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** How the quiz data is read into areas and items, and when two of them are the same. */
@RunWith(RobolectricTestRunner.class)
public class AreasTest {

    @Test
    public void regionReadsNameIdCornerCentreAndOutline() {
        // Fields as the assertions read them: name, id, the outline's first point, the centre,
        // then further x,y pairs, so the points are 10,20, then 1,2 and 3,4.
        Region lake = new Region(null, "Lake,3,10,20,55,40,1,2,3,4");
        assertEquals("Lake", lake.getText());
        assertEquals(3, lake.getId());
        assertEquals(new PointF(55, 40), lake.getCenter());
        assertEquals(Arrays.asList(new PointF(10, 20), new PointF(1, 2), new PointF(3, 4)), lake.getPoints());
        // A RectArea's centre is the middle of its corners: ((10 + 110) / 2, (20 + 60) / 2) = (60,
        // 40).
        assertEquals(new PointF(60, 40), new RectArea(null, "Box,10,20,110,60").getCenter());
    }

    @Test
    public void imageAreaTakesItsBoundsFromTheDrawable() {
        TestUI ui = Robolectric.setupActivity(TestUI.class);
        // The last field is a type/name pair looked up with getIdentifier; with the flag false the
        // first field is the text, with true the second, Topeka.
        ImageArea kansas = new ImageArea(ui, "Kansas,Topeka,380,170,436,192,drawable/kansas", false);
        assertEquals("Kansas", kansas.getText());
        assertEquals(ui.getResources().getIdentifier("kansas", "drawable", ui.getPackageName()), kansas.getResId());
        // Left and top come from the entry and the size from the drawable's intrinsic width and
        // height, so 436,192 is the centre, not the lower-right corner.
        RectF expected = new RectF(380, 170, 380 + ui.getResources().getDrawable(kansas.getResId()).getIntrinsicWidth(),
                170 + ui.getResources().getDrawable(kansas.getResId()).getIntrinsicHeight());
        assertEquals(expected, kansas.getBounds());
        assertEquals(new PointF(436, 192), kansas.getCenter());
        assertEquals("Topeka", new ImageArea(ui, "Kansas,Topeka,380,170,436,192,drawable/kansas", true).getText());
    }

    @Test
    public void answerItemReadsEitherOfTheFirstTwoFields() {
        // The flag picks the text: false takes the first field, true the second; the third is the
        // image name, its space kept.
        assertEquals("a", new AnswerItem("a,b,c d", false).getText());
        AnswerItem reversed = new AnswerItem("a,b,c d", true);
        assertEquals("b", reversed.getText());
        assertEquals("c d", reversed.getImageName());
    }

    @Test
    public void equalityFollowsTheTextAndTheClass() {
        assertEquals(new TextItem("Ohio"), new TextItem("Ohio"));
        // Equality needs the same class as well as the same text: a TextItem and a KeyedText with
        // equal text differ, while keys, ids and coordinates are ignored.
        assertNotEquals(new TextItem("Ohio"), new KeyedText("Ohio", "1"));
        assertEquals(new KeyedText("Ohio", "1"), new KeyedText("Ohio", "2"));
        assertEquals(new Region(null, "Lake,1,0,0,0,0,1,1"), new Region(null, "Lake,2,5,5,5,5,2,2"));
        assertNotEquals(new Region(null, "Lake,1,0,0,0,0,1,1"), new RectArea(null, "Lake,0,0,1,1"));
        assertEquals(new AnswerWrapper(new TextItem("Salem")), new AnswerWrapper(new TextItem("Salem")));
        assertNotEquals(new AnswerWrapper(new TextItem("Salem")), new AnswerWrapper(new TextItem("Boise")));
        // Questions compare by prompt alone: different numbers and answers still give equal
        // questions, a different prompt does not.
        assertEquals(new Question(1, new TextItem("Oregon"), new TextItem("Salem")),
                new Question(2, new TextItem("Oregon"), new TextItem("Boise")));
        assertNotEquals(new Question(1, new TextItem("Oregon"), new TextItem("Salem")),
                new Question(1, new TextItem("Idaho"), new TextItem("Salem")));
    }
}
