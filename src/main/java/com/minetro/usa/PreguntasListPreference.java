/*
 * Lets the user check which questions of the current quiz are asked, and stores the choice as
 * positions joined by commas in one string. Each time the dialog opens, its entries are rebuilt
 * from the quiz that QuestionFactory holds and the stored string is turned back into the checked
 * array. On OK the checked array is joined again. A label's position is its index minus one, so
 * TODAS maps to -1.
 */
package com.minetro.usa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.minetro.usa.fabrica.QuestionFactory;

/**
 * The "preguntas" setting: a list on which several questions can be checked. The entries are the
 * quiz's labels, "TODAS" first; the values are "-1" for TODAS, then "0", "1", ..., stored joined in
 * one string.
 */
public final class PreguntasListPreference extends ListPreference {
    private static final String SEPARATOR = ",";
    /**
     * One flag per dialog entry. onPrepareDialogBuilder fills it, so it must run before
     * onDialogClosed reads it.
     */
    private boolean[] checked;

    public PreguntasListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stored positions, or null when nothing is stored. */
    public static String[] parseValues(String stored) {
        // An empty stored string yields null, as does the empty string written when nothing was
        // checked.
        return TextUtils.isEmpty(stored) ? null : stored.split(SEPARATOR);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        String[] labels = QuestionFactory.getInstance().getOrCreateQuiz().getLabels();
        String[] values = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            values[i] = String.valueOf(i - 1);
        }
        setEntries(labels);
        setEntryValues(values);
        checked = new boolean[labels.length];
        // With nothing persisted, the default "-1" checks TODAS; a stored "0,2" checks entries 1
        // and 3.
        String[] stored = parseValues(getPersistedString("-1"));
        if (stored != null) {
            for (String value : stored) {
                int i = Integer.parseInt(value) + 1;
                // Stored positions beyond the current list of labels are skipped.
                if (i < checked.length) checked[i] = true;
            }
        }
        builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (!positiveResult) return;
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < checked.length; i++) {
            if (!checked[i]) continue;
            if (joined.length() > 0) joined.append(SEPARATOR);
            joined.append(i - 1);
        }
        // A change listener can veto the new value, and then nothing is persisted.
        if (callChangeListener(joined.toString())) persistString(joined.toString());
    }
}
