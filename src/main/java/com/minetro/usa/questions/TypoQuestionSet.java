/*
 * Builds spelling quizzes. Each resource entry is split at commas into a question, a category, an
 * answer and an optional extra, and the wrong options are misspellings of the correct answer made
 * by scramble, not other questions' answers. letterRules drives those misspellings, and the key of
 * each prompt lists the positions scramble must leave intact. The clampAnswers and checkCounts
 * overrides let the option count exceed the number of questions, and buildOptions reports too few
 * distinct misspellings with the same error.
 */
package com.minetro.usa.questions;

import android.preference.PreferenceManager;

import com.minetro.usa.PreguntasListPreference;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.b.AnswerWrapper;
import com.minetro.usa.b.Keyed;
import com.minetro.usa.b.Question;
import com.minetro.usa.b.TestAnswer;
import com.minetro.usa.b.TextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;

public final class TypoQuestionSet extends QuestionSet {
    private boolean reversed;
    /**
     * Keyed by lowercase Character. Letters without an entry are never deleted or replaced, though
     * the swap step still applies to them.
     */
    private TreeMap letterRules;
    private String[] answers;
    private String[] questions;
    private String[] categories;
    private String[] extras;
    private int resourceId;

    public TypoQuestionSet(int resourceId, TestUI activity, boolean reversed) {
        this.activity = activity;
        this.resourceId = resourceId;
        this.reversed = reversed;
        this.letterRules = new TreeMap();
        this.letterRules.put(new Character('a'), new LetterRule('a', 0.25f, 0.2f, 'o'));
        this.letterRules.put(new Character('b'), new LetterRule('b', 0.5f, 0.1f, 'v'));
        this.letterRules.put(new Character('c'), new LetterRule('c', 0.25f, 0.1f, 'z', 'k', 'q'));
        this.letterRules.put(new Character('e'), new LetterRule('e', 0.25f, 0.2f, 'i'));
        this.letterRules.put(new Character('g'), new LetterRule('g', 0.25f, 0.1f, 'j'));
        // 'h' has no replacement letters and a replace chance of 0, so it can only be deleted,
        // with the table's highest base chance.
        this.letterRules.put(new Character('h'), new LetterRule('h', 0.0f, 0.4f));
        this.letterRules.put(new Character('i'), new LetterRule('i', 0.25f, 0.2f, 'e'));
        this.letterRules.put(new Character('j'), new LetterRule('j', 0.25f, 0.11f, 'g'));
        this.letterRules.put(new Character('k'), new LetterRule('k', 0.25f, 0.1f, 'q'));
        this.letterRules.put(new Character('m'), new LetterRule('m', 0.25f, 0.1f, 'n'));
        this.letterRules.put(new Character('n'), new LetterRule('n', 0.25f, 0.1f, 'm'));
        this.letterRules.put(new Character('o'), new LetterRule('o', 0.25f, 0.2f, 'a', 'u'));
        this.letterRules.put(new Character('q'), new LetterRule('q', 0.25f, 0.1f, 'k', 'c'));
        this.letterRules.put(new Character('s'), new LetterRule('s', 0.1f, 0.1f, 'x'));
        this.letterRules.put(new Character('u'), new LetterRule('u', 0.25f, 0.2f, 'o', 'v'));
        this.letterRules.put(new Character('v'), new LetterRule('v', 0.25f, 0.1f, 'w', 'u'));
        this.letterRules.put(new Character('w'), new LetterRule('w', 0.25f, 0.1f, 'v'));
        this.letterRules.put(new Character('x'), new LetterRule('x', 0.25f, 0.1f, 's'));
        this.letterRules.put(new Character('y'), new LetterRule('y', 0.25f, 0.1f, 'i'));
        this.letterRules.put(new Character('z'), new LetterRule('z', 0.25f, 0.1f, 'c'));
    }

    // Builds a misspelled variant of the text by deleting, replacing or swapping letters,
    // never touching the positions listed in key.
    private String scramble(String inputStr, String key) {
        // Splits on whitespace. positionCount holds the index of each word's first letter in the
        // original text, assuming one separator between words, and key positions are matched
        // against it.
        StringTokenizer st = new StringTokenizer(inputStr);
        StringBuffer buf = new StringBuffer();
        int positionCount = 0;
        boolean capitalize = true;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // Words are lowercased, and only the first word of the result is capitalized again, so
            // the answer's other capitals are lost.
            char[] letters = token.toLowerCase().toCharArray();
            boolean changed = false;
            int deletions = 0;
            // The flag stops the scan after the first position that changed. Each word is altered
            // at one position at most: a deletion alone, or a replacement and a swap at that
            // position.
            for (int i = 0; i < letters.length && !changed; i++) {
                LetterRule letterRule = (LetterRule) this.letterRules.get(new Character(letters[i]));
                // The deletion chance grows toward the end of the word:
                // deleteChance*(i+1)/(2*length). For 'a' (0.2) as the last of 4 letters, that is
                // 0.2*4/8 = 0.1. A one-letter word is never deleted.
                if (letterRule != null && letters.length > 1 && !isInList((positionCount + i), key, deletions) && random.nextFloat() < (letterRule.deleteChance * (i + 1)) / (letters.length * 2)) {
                    char[] shorter = new char[letters.length - 1];
                    for (int j = 0; j < i; j++) {
                        shorter[j] = letters[j];
                    }
                    for (int j = i + 1; j < letters.length; j++) {
                        shorter[j - 1] = letters[j];
                    }
                    letters = shorter;
                    i--;
                    deletions++;
                    changed = true;
                    // i now points before the deletion, where the shifted key doesn't apply.
                    continue;
                }
                // Rolled only when no deletion happened at this position; 'b' has the highest
                // chance, 0.5, and its only replacement is 'v'.
                if (letterRule != null && letterRule.replacements != null && letterRule.replacements.length > 0 && (!isInList((positionCount + i), key, deletions) && this.random.nextFloat() < letterRule.replaceChance)) {
                    int index = this.random.nextInt(letterRule.replacements.length);
                    letters[i] = letterRule.replacements[index];
                    changed = true;
                }
                // The swap chance (i+1)/length grows along the word and ignores letterRules: for
                // the 3rd of 6 letters it is 3/6 = 0.5. The partner is drawn from i to the end and
                // redrawn while it is protected. At the last letter the chance is 1, but the only
                // partner is the letter itself.
                if (!isInList((positionCount + i), key, deletions) && this.random.nextFloat() < ((float) (i + 1)) / token.length()) {
                    int swapIndex;
                    do {
                        swapIndex = this.random.nextInt(letters.length - i) + i;
                    } while (isInList((positionCount + swapIndex), key, deletions));
                    char swapped = letters[i];
                    letters[i] = letters[swapIndex];
                    letters[swapIndex] = swapped;
                    changed = true;
                }
            }
            // Runs after the changes, so the capital goes to whichever letter ended up first in
            // the first word.
            if (capitalize) {
                letters[0] = Character.toUpperCase(letters[0]);
                capitalize = false;
            }
            if (!buf.toString().equals("")) {
                buf.append(" ");
            }
            buf.append(letters);
            // Advances by the original token length, not the possibly shortened array, so later
            // words stay in original-text positions.
            positionCount += token.length() + 1;
        }
        return buf.toString();
    }

    // Whether position i matches one of the comma-separated 1-based positions in key,
    // shifted back by the letters already deleted.
    private static boolean isInList(int i, String key, int deletions) {
        boolean found = false;
        if (key != null) {
            StringTokenizer st = new StringTokenizer(key, ",");
            while (!found && st.hasMoreTokens()) {
                // Example: key "3,7" with one deletion protects 0-based positions 1 and 5 (3-1-1
                // and 7-1-1). The key is parsed again on every call, and a non-numeric entry
                // throws NumberFormatException.
                if (i == (Integer.parseInt(st.nextToken()) - 1) - deletions) {
                    found = true;
                }
            }
        }
        return found;
    }

    @Override
    protected final int clampAnswers(int questionCount) {
        return this.answerCount;
    }

    @Override
    protected final QuestionSetException checkCounts(int questionCount, int sourceCount) {
        if (this.answerCount <= 0 || questionCount <= 0) {
            return new QuestionSetException("Puede que no haya suficientes permutaciones para generar una respuesta aleatoria. Pruebe a seleccionar menos respuestas por pregunta.");
        }
        return null;
    }

    @Override
    protected final List buildOptions(Question question) {
        List options = new ArrayList();
        // offset numbers the wrong options 1, 2, 3 as their TestAnswer index, while the correct
        // option gets its slot index.
        int offset = 0;
        for (int j = 0; j < this.answerCount - 1; j++) {
            offset++;
            String answer = "";
            boolean duplicate = true;
            int attempts = 0;
            // Regenerates until the variant differs, ignoring case, from the correct text and from
            // every earlier option. After 1000 tries the answer has too few variants, and the
            // quiz fails with checkCounts' message for that.
            while (duplicate) {
                if (attempts++ == 1000) {
                    throw checkCounts(0, 0);
                }
                // The prompt must implement Keyed. Its key lists the 1-based letter positions that
                // scramble must not alter, and a null key protects none.
                answer = scramble(question.getAnswer().getItem().getText(), ((Keyed) question.getPrompt()).getKey());
                duplicate = answer.toLowerCase().equals(question.getAnswer().getItem().getText().toLowerCase());
                for (int k = 0; !duplicate && k < j; k++) {
                    duplicate = answer.toLowerCase().equals(((TestAnswer) options.get(k)).getAnswer().getItem().getText().toLowerCase());
                }
            }
            options.add(new TestAnswer(new AnswerWrapper(new TextItem(answer)), offset, false));
        }
        int correctIndex = this.random.nextInt(this.answerCount);
        // The correct text gets the casing scramble produces, lowercase with a capital first
        // letter, so casing alone never sets it apart; "New York" shows as "New york".
        String correctText = question.getAnswer().getItem().getText().toLowerCase();
        options.add(correctIndex,
                new TestAnswer(new AnswerWrapper(new TextItem(Character.toUpperCase(correctText.charAt(0)) + correctText.substring(1))), correctIndex, true));
        return options;
    }

    @Override
    public final void load() {
        String[] res = activity.getResources().getStringArray(resourceId);
        questions = new String[res.length];
        answers = new String[res.length];
        categories = new String[res.length];
        extras = new String[res.length];
        for (int i = 0; i < res.length; i++) {
            int comma1 = res[i].indexOf(",");
            int comma2 = res[i].indexOf(",", comma1 + 1);
            int comma3 = res[i].indexOf(",", comma2 + 1);
            questions[i] = res[i].substring(0, comma1);
            categories[i] = res[i].substring(comma1 + 1, comma2);
            if (comma3 == -1) {
                answers[i] = res[i].substring(comma2 + 1);
            } else {
                answers[i] = res[i].substring(comma2 + 1, comma3);
                extras[i] = res[i].substring(comma3 + 1);
            }
        }
        this.questionSources = new ArrayList(questions.length);
        this.answerSources = new ArrayList(answers.length);
        String[] preguntas = PreguntasListPreference
                .parseValues(PreferenceManager.getDefaultSharedPreferences(activity).getString("preguntas", "-1"));
        if (preguntas == null || Integer.parseInt(preguntas[0]) == -1) {
            for (int i = 0; i < questions.length; i++) {
                // buildOptions later casts this prompt object to Keyed to read its protected
                // positions.
                this.questionSources.add(QuestionFactory.getInstance().createQuestion(new Object[]{questions[i], answers[i], extras[i], categories[i]}));
                this.answerSources.add(new TextItem(answers[i]));
            }
        } else {
            for (int i = 0; i < preguntas.length; i++) {
                int pos = Integer.parseInt(preguntas[i]);
                // Saved indexes at or beyond the entry count are skipped.
                if (pos < questions.length) {
                    this.questionSources.add(QuestionFactory.getInstance().createQuestion(new Object[]{questions[pos], answers[pos], extras[pos], categories[pos]}));
                    this.answerSources.add(new TextItem(answers[pos]));
                }
            }
        }
        setup(this.questionSources, this.answerSources);
    }

    @Override
    public final String[] getLabels() {
        // Lists the answers, not the prompts, and is rebuilt on every call. load must run first,
        // since answers is assigned only there.
        String[] labels = new String[answers.length + 1];
        labels[0] = "TODAS";
        for (int p = 0; p < answers.length; p++) {
            labels[p + 1] = answers[p];
        }
        return labels;
    }
}
