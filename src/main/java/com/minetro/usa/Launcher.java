package com.minetro.usa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The app's start: one button for each quiz.
 */
public final class Launcher extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        findViewById(R.id.states).setOnClickListener(this);
        findViewById(R.id.find_states).setOnClickListener(this);
        findViewById(R.id.capitals).setOnClickListener(this);
        findViewById(R.id.spelling).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String quiz = id == R.id.capitals ? TestUI.QUIZ_CAPITALS
                : id == R.id.spelling ? TestUI.QUIZ_SPELLING : TestUI.QUIZ_STATES;
        // Only a long press on a map can answer a label, so just the map quiz has game mode 1.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(Prefs.GAME_MODE, id == R.id.find_states ? 1 : 0).commit();
        startActivity(new Intent(this, TestUI.class).putExtra(TestUI.QUIZ, quiz));
    }
}
