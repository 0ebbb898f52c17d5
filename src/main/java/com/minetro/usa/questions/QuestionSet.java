/*
 * Runs one quiz. A subclass's load fills questionSources and answerSources as parallel lists and
 * passes them to setup, which draws a random subset into questionList and keeps every source pair
 * as the pool for wrong options. advance records the current outcome and returns the next
 * TestQuestion, and isFinished decides when to stop. Both depend on mode and on answeredCount,
 * which splits questionList into passed and pending questions.
 */
package com.minetro.usa.questions;

import com.minetro.usa.Prefs;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.QuestionFactory;
import com.minetro.usa.b.AnswerWrapper;
import com.minetro.usa.b.Labeled;
import com.minetro.usa.b.Question;
import com.minetro.usa.b.TestAnswer;
import com.minetro.usa.b.TestQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class QuestionSet {
    private List questionList;
    Random random;
    List questionSources;
    List answerSources;
    TestUI activity;
    private List answerCodes;
    private List questionEntries;
    private int answeredCount;
    /**
     * Mode 2, the default, requeues a wrongly answered question. setReviewMode switches to mode 1,
     * a single pass through the list, and advance and isFinished also handle mode 3.
     */
    private int mode = 2;
    int answerCount = Prefs.getAnswersPerQuestion(QuestionFactory.getInstance().getUi());
    private int wrongCount;
    private int extraLimit = 3;

    private List filterOutAnswer(AnswerWrapper answerWrapper) {
        List list = new ArrayList();
        for (int i = 0; i < this.answerCodes.size(); i++) {
            if (!((AnswerWrapper) this.answerCodes.get(i)).equals(answerWrapper)) {
                list.add(this.answerCodes.get(i));
            }
        }
        return list;
    }

    private List filterOutQuestion(Question question) {
        List list = new ArrayList();
        for (int i = 0; i < this.questionEntries.size(); i++) {
            if (!((Question) this.questionEntries.get(i)).equals(question)) {
                list.add(this.questionEntries.get(i));
            }
        }
        return list;
    }

    private int remaining() {
        return this.questionList.size() - this.answeredCount;
    }

    /**
     * Caps the options per question at the quiz's question count; TypoQuestionSet overrides this
     * to keep the preference value.
     */
    protected int clampAnswers(int questionCount) {
        return Math.min(questionCount, this.answerCount);
    }

    /**
     * Returns null when at least one option per question is set and the quiz has at least that
     * many questions; otherwise it returns the error for setup to throw.
     */
    protected QuestionSetException checkCounts(int questionCount, int sourceCount) {
        if (questionCount >= this.answerCount && this.answerCount > 0 && questionCount > 0) {
            return null;
        }
        return new QuestionSetException("El número de preguntas es " + sourceCount + " el número de respuestas por pregunta es " + this.answerCount
                + ". Debe seleccionar al menos una respuesta por pregunta y el número de preguntas debe ser mayor 1 y "
                + "que el número de respuestas por pregunta. Para poder realizar el test debe ir a preferencias y seleccionar más preguntas o menos respuestas por pregunta.");
    }

    public final TestQuestion advance(boolean correct) {
        TestQuestion testQuestion = null;
        if (!correct) {
            this.wrongCount++;
        }
        switch (mode) {
            case 2:
                if (correct) {
                    ((Question) this.questionList.get(this.answeredCount)).setAnswered(true);
                    this.answeredCount++;
                } else {
                    // A wrong answer puts the question back at a random later position
                    Question question = (Question) this.questionList.remove(this.answeredCount);
                    // Example: with 5 questions and answeredCount 2, 4 remain after the removal,
                    // so nextInt(3)+2 gives 2, 3 or 4, and 2 asks the question again straight
                    // away.
                    int injectionIndex = this.random.nextInt((this.questionList.size() - this.answeredCount) + 1)
                            + this.answeredCount;
                    this.questionList.add(injectionIndex, question);
                }
                testQuestion = new TestQuestion(((Question) this.questionList.get(this.answeredCount)),
                        buildOptions((Question) this.questionList.get(this.answeredCount)));
                break;
            case 1:
                // Marks the question handed out on the previous call, then hands out the one at
                // answeredCount and steps past it. answeredCount therefore runs one ahead of the
                // question shown, and getCurrentIndex subtracts that back.
                if (this.answeredCount > 0) {
                    ((Question) this.questionList.get(this.answeredCount - 1)).setAnswered(correct);
                }
                testQuestion = new TestQuestion(((Question) this.questionList.get(this.answeredCount)),
                        buildOptions((Question) this.questionList.get(this.answeredCount)));
                this.answeredCount++;
                break;
            case 3:
                // A wrong answer leaves answeredCount unchanged, so the same question comes back
                // with newly drawn options.
                if (correct) {
                    ((Question) this.questionList.get(this.answeredCount)).setAnswered(true);
                    this.answeredCount++;
                }
                testQuestion = new TestQuestion(((Question) this.questionList.get(this.answeredCount)),
                        buildOptions((Question) this.questionList.get(this.answeredCount)));
                break;
        }
        return testQuestion;
    }

    /**
     * For each wrong option, removes the same random index from both filtered pools so that no
     * answer repeats, then inserts the correct answer at a random slot. With 4 options, nextInt(4)
     * = 1 moves the three wrong ones to slots 0, 2 and 3. Wrong options carry their pool index
     * rather than their slot.
     */
    protected List buildOptions(Question question) {
        List list = new ArrayList();
        List otherQuestions = filterOutQuestion(question);
        List otherAnswers = filterOutAnswer(question.getAnswer());
        int i = 0;
        while (i < this.answerCount - 1) {
            int index = new IndexPicker(otherQuestions.size()).pick();
            list.add(new TestAnswer((AnswerWrapper) otherAnswers.remove(index), index, false));
            otherQuestions.remove(index);
            i++;
        }
        int injectionIndex = this.random.nextInt(this.answerCount);
        list.add(injectionIndex, new TestAnswer(question.getAnswer(), injectionIndex, true));
        return list;
    }

    public abstract void load();

    protected final void setup(List questions, List answers) {
        int num;
        this.wrongCount = -1;
        // A non-numeric preference means every source is used; the count is then capped at the
        // source count and checked before any list is built.
        try {
            num = Integer.parseInt(Prefs.getQuestionCount(QuestionFactory.getInstance().getUi()));
        } catch (NumberFormatException exc) {
            num = questions.size();
        }
        num = Math.min(num, questions.size());
        this.answerCount = clampAnswers(num);
        QuestionSetException exception = checkCounts(num, questions.size());
        if (exception != null) {
            throw exception;
        }
        this.questionList = new ArrayList(num);
        this.answerCodes = new ArrayList();
        this.questionEntries = new ArrayList();
        AnswerWrapper answerWrapper;
        Question question;
        // Every source pair feeds the wrong-option pools, not only the drawn ones, so options can
        // come from questions outside this quiz.
        for (int i = 0; i < questions.size(); i++) {
            answerWrapper = new AnswerWrapper((Labeled) answers.get(i));
            this.questionEntries.add(new Question(i, (Labeled) questions.get(i), answerWrapper.getItem()));
            this.answerCodes.add(answerWrapper);
        }
        this.random = new Random();
        // Draws without replacement by removing each picked pair from the caller's lists, which
        // end up holding only the undrawn pairs. Ids here follow draw order, while questionEntries
        // ids follow source position.
        for (int i = 0; i < num; i++) {
            int drawn = this.random.nextInt(questions.size());
            question = new Question(i, (Labeled) questions.get(drawn), (Labeled) answers.get(drawn));
            this.questionList.add(question);
            questions.remove(drawn);
            answers.remove(drawn);
        }
        this.answeredCount = 0;
    }

    /**
     * Example in mode 2: with 10 questions and answeredCount 9, a correct answer leaves remaining
     * 1, so the quiz ends. Review mode ends only once answeredCount reaches the list size.
     */
    public final boolean isFinished(boolean correct) {
        boolean finished;
        switch (mode) {
            case 2:
                finished = (correct && remaining() == 1);
                break;
            case 1:
                finished = (remaining() == 0);
                break;
            case 3:
                finished = (correct && remaining() == 1);
                break;
            default:
                finished = true;
                break;
        }
        return finished;
    }

    public abstract String[] getLabels();

    public final void setReviewMode() {
        mode = 1;
    }

    public final int getCurrentIndex() {
        return this.mode == 1 && this.answeredCount > 0 ? (this.answeredCount - 1) : this.answeredCount;
    }

    public final List getQuestionList() {
        return this.questionList;
    }

    public final int getAnswerCount() {
        return this.answerCount;
    }
}
