/*
 * Map item that draws markers onto a fresh copy of the map image each time a region is bound, then
 * shows the result in its zoomable view. Depending on preferences it marks regions of earlier
 * questions with pixels or pins, and the current region with pixels or a yellow pin. Subclasses
 * change how a region is marked by overriding drawPixels.
 */
package com.minetro.usa.vista;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;

import com.minetro.usa.Prefs;
import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.c.Action;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.b.Question;
import com.minetro.usa.b.Region;

import java.util.List;

public class MarkerOverlay extends DrawableItem
{

    Region item;
    int mapResId;

    public MarkerOverlay(TestUI testui, int res)
    {
        super(testui, res);
        mapResId = res;
    }

    private void drawPin(Region region, Bitmap bitmap, int pinResId)
    {
        Bitmap pin;
        Canvas canvas;
        Paint paint;
        pin = BitmapFactory.decodeResource(ui.getResources(), pinResId).copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        PointF pointf = region.getCenter();
        // The pin is drawn with its left edge at the region's center x and its bottom edge 10 px
        // below the center y.
        canvas.drawBitmap(pin, pointf.x, (pointf.y - pin.getHeight()) + 10F, paint);
    }

    @Override
    public final Labeled getItem()
    {
        return item;
    }

    @Override
    public final void startAnimation(Animation animation)
    {
    }

    @Override
    public final void bind(Labeled labeled)
    {
        item = (Region)labeled;
        // A mutable ARGB_8888 copy is needed because drawing and setPixel write into it; decoding
        // again on each bind drops the previous question's markers.
        Bitmap bitmap = BitmapFactory.decodeResource(ui.getResources(), mapResId).copy(Bitmap.Config.ARGB_8888, true);
        if(Prefs.isShowAnswered(ui))
        {
            List list = TestUI.getTest().getQuestionList();
            int current = TestUI.getTest().getCurrentIndex();
            // Only questions before the current index are marked; with style 1 each region is
            // filled using its own id as the ARGB color, otherwise a green pin marks an answered
            // question and a red pin an unanswered one.
            for(int k = 0; k < current; k++)
            {
                if(Prefs.getAnsweredMarkerStyle(ui) == 1)
                    drawPixels((Region)((Question)list.get(k)).getPrompt(), bitmap, ((Region)((Question)list.get(k)).getPrompt()).getId());
                else
                if(((Question)list.get(k)).isAnswered())
                    drawPin((Region)((Question)list.get(k)).getPrompt(), bitmap, R.drawable.map_pin_verde);
                else
                    drawPin((Region)((Question)list.get(k)).getPrompt(), bitmap, R.drawable.map_pin_rojo);
            }

            // In game mode 1 no current marker is drawn. With style 1 the current region is filled
            // black when earlier regions are id-colored, so it stands apart, and with its id color
            // otherwise.
            if(Prefs.getGameMode(ui) != 1)
                if(Prefs.getCurrentMarkerStyle(ui) == 1)
                {
                    if(Prefs.getAnsweredMarkerStyle(ui) == 1)
                        drawPixels(item, bitmap, 0xff000000);
                    else
                        drawPixels(item, bitmap, item.getId());
                } else
                {
                    drawPin(item, bitmap, R.drawable.map_pin_amarillo);
                }
        } else
        if(Prefs.getGameMode(ui) != 1)
            if(Prefs.getCurrentMarkerStyle(ui) == 1)
                drawPixels(item, bitmap, item.getId());
            else
                drawPin(item, bitmap, R.drawable.map_pin_amarillo);
        // view is set only by getView, so getView must have run before bind.
        view.setDrawable(new BitmapDrawable(bitmap));
        view.setAdjustViewBounds(false);
    }

    public void drawPixels(Region region, Bitmap bitmap, int color)
    {
        // Points with a negative coordinate are skipped; all others must fall inside the bitmap,
        // since setPixel rejects coordinates out of range.
        List list = region.getPoints();
        for(int j = 0; j < list.size(); j++)
        {
            PointF pointf = (PointF)list.get(j);
            if(pointf.x >= 0.0F && pointf.y >= 0.0F)
                bitmap.setPixel((int)pointf.x, (int)pointf.y, color);
        }

    }

    @Override
    public final void setAction(Action action)
    {
    }
}
