package com.minetro.usa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * The settings screen, and the getters that read its values. ListPreferences keep their values as
 * strings.
 */
public final class Prefs extends PreferenceActivity {
    static final String GAME_MODE = "modoJuego";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferencias);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean("sonido", true);
    }

    /** 0: answer with buttons; 1: find the state on the map. The launcher sets it. */
    public static int getGameMode(Context context) {
        return prefs(context).getInt(GAME_MODE, 0);
    }

    /** In game mode 1 one label names the state to find. */
    public static int getAnswersPerQuestion(Context context) {
        if (getGameMode(context) == 1) return 1;
        return Integer.parseInt(prefs(context).getString("respuestas", "3"));
    }

    /** A number, or "todas": every question. */
    public static String getQuestionCount(Context context) {
        return prefs(context).getString("numeroPreguntas", "10");
    }

    public static float getTextSize(Context context) {
        return Float.parseFloat(prefs(context).getString("tamanoTexto", "20"));
    }

    public static boolean isShowAnswered(Context context) {
        return prefs(context).getBoolean("mostrarContestadas", true);
    }

    /** 0: a pin; 1: the state's area. */
    public static int getAnsweredMarkerStyle(Context context) {
        return Integer.parseInt(prefs(context).getString("marcadorContestadas", "0"));
    }

    /** 0: a pin; 1: the state's area. */
    public static int getCurrentMarkerStyle(Context context) {
        return Integer.parseInt(prefs(context).getString("marcadorActual", "0"));
    }

    /** 0 keeps the map's saved pan and zoom. */
    public static float getMapScale(Context context) {
        return Float.parseFloat(prefs(context).getString("escalaMapa", "0"));
    }
}
