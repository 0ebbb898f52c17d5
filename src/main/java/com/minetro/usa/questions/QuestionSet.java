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

/**
 * Runs one test. Mode 2 (the default) requeues wrongly answered questions until each is answered
 * correctly. Mode 3 repeats the current question until it is correct. Mode 1 moves on after every
 * answer.
 */
public abstract class QuestionSet {
    private List questionList;
    Random random;
    List questionSources;
    List answerSources;
    TestUI activity;
    private List answerCodes;
    private List questionEntries;
    private int answeredCount;
    private int mode = 2;
    /**
     * Read from preferences at construction; setup may lower it to the number of questions asked.
     */
    int answerCount = Prefs.getAnswersPerQuestion(QuestionFactory.getInstance().getUi());
    private int wrongCount;
    private int extraLimit = 3;

    /**
     * Keeps the order of answerCodes, which setup builds in step with questionEntries.
     * buildOptions removes the same index from both copies.
     */
    private List filterOutAnswer(AnswerWrapper answerWrapper) {
        List list = new ArrayList();
        for (int i = 0; i < this.answerCodes.size(); i++) {
            if (!((AnswerWrapper) this.answerCodes.get(i)).equals(answerWrapper)) {
                list.add((AnswerWrapper) this.answerCodes.get(i));
            }
        }
        return list;
    }

    private List filterOutQuestion(Question paramQuestion) {
        List list = new ArrayList();
        for (int i = 0; i < this.questionEntries.size(); i++) {
            if (!((Question) this.questionEntries.get(i)).equals(paramQuestion)) {
                list.add((Question) this.questionEntries.get(i));
            }
        }
        return list;
    }

    /**
     * Counts the current question as well, in modes 2 and 3.
     */
    private int remaining() {
        return this.questionList.size() - this.answeredCount;
    }

    protected int clampAnswers(int paramInt) {
        return Math.min(paramInt, this.answerCount);
    }

    protected QuestionSetException checkCounts(int paramInt1, int paramInt2) {
        // After clampAnswers the first condition always holds, so failure means a count of zero or
        // less.
        if (paramInt1 >= this.answerCount && this.answerCount > 0 && paramInt1 > 0) {
            return null;
        }
        return new QuestionSetException("El número de preguntas es " + paramInt2 + " el número de respuestas por pregunta es " + this.answerCount
                + ". Debe seleccionar al menos una respuesta por pregunta y el número de preguntas debe ser mayor 1 y "
                + "que el número de respuestas por pregunta. Para poder realizar el test debe ir a preferencias y seleccionar más preguntas o menos respuestas por pregunta.");
    }

    /**
     * Call this only while isFinished is false for the same answer. After the last correct answer,
     * get(answeredCount) would go past the end.
     */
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
                    Question question1 = (Question) this.questionList.remove(this.answeredCount);
                    // The range after removal is answeredCount to size, so the question may come
                    // straight back. With 5 questions and 2 done, it lands at index 2, 3 or 4.
                    int injectionIndex = this.random.nextInt((this.questionList.size() - this.answeredCount) + 1)
                            + this.answeredCount;
                    this.questionList.add(injectionIndex, question1);
                }
                testQuestion = new TestQuestion(((Question) this.questionList.get(this.answeredCount)),
                        buildOptions((Question) this.questionList.get(this.answeredCount)));
                break;
            case 1:
                // answeredCount already points past the shown question, so the result belongs to
                // index answeredCount-1. The first call only serves question 0.
                if (this.answeredCount > 0) {
                    ((Question) this.questionList.get(this.answeredCount - 1)).setAnswered(correct);
                }
                testQuestion = new TestQuestion(((Question) this.questionList.get(this.answeredCount)),
                        buildOptions((Question) this.questionList.get(this.answeredCount)));
                this.answeredCount++;
                break;
            case 3:
                // A wrong answer keeps the same question, with its options rebuilt.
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

    protected List buildOptions(Question question) {
        List list = new ArrayList();
        // setup keeps the full source count at or above answerCount, which is what sizes these
        // pools.
        List filterOutQuestion = filterOutQuestion(question);
        List filterOutAnswer = filterOutAnswer(question.getAnswer());
        int i = 0;
        while (i < this.answerCount - 1) {
            int indexPicker = new IndexPicker(filterOutQuestion.size()).pick();
            list.add(new TestAnswer(((AnswerWrapper) filterOutAnswer.remove(indexPicker)), indexPicker, false));
            // The same index is removed from both copies, so they stay aligned and no wrong answer
            // is offered twice.
            filterOutQuestion.remove(indexPicker);
            i++;
        }
        // The list holds answerCount-1 wrong answers here, so every index from 0 to answerCount-1
        // is a valid insertion point.
        int injectionIndex = this.random.nextInt(this.answerCount);
        list.add(injectionIndex, new TestAnswer((question.getAnswer()), injectionIndex, true));
        return list;
    }

    public abstract void load();

    protected final void setup(List paramList1, List paramList2) {
        int num;
        this.wrongCount = -1;
        try {
            // A non-numeric setting means all available questions. Either way, the count is then
            // capped at what is available.
            num = Integer.parseInt(Prefs.getQuestionCount(QuestionFactory.getInstance().getUi()));
        } catch (NumberFormatException exc) {
            num = paramList1.size();
        }
        num = Math.min(num, paramList1.size());
        int paramInt2 = num;
        // Example: with 10 questions set, 4 answers per question and 3 sources, num is 3 and
        // answerCount is 3 by default.
        this.answerCount = clampAnswers(num);
        QuestionSetException localTestQuestionException = checkCounts(num, paramList1.size());
        if (localTestQuestionException != null) {
            throw localTestQuestionException;
        }
        this.questionList = new ArrayList(num);
        this.answerCodes = new ArrayList();
        this.questionEntries = new ArrayList();
        AnswerWrapper answerWrapper;
        Question question1;
        // The full pools are built before the draw below, because the draw removes entries from
        // the input lists. Both lists must have the same length and order.
        for (int i = 0; i < paramList1.size(); i++) {
            answerWrapper = new AnswerWrapper(((Labeled) paramList2.get(i)));
            this.questionEntries.add(new Question(i, ((Labeled) paramList1.get(i)), answerWrapper.getItem()));
            this.answerCodes.add(answerWrapper);
        }
        // The generator is created here, so buildOptions and advance depend on setup having run.
        this.random = new Random();
        for (int i = 0; i < paramInt2; i++) {
            // Draws num distinct entries without replacement. Removing the same index from both
            // lists keeps questions and answers paired, and id i is the draw order.
            int i2 = this.random.nextInt(paramList1.size());
            question1 = new Question(i, ((Labeled) paramList1.get(i2)), ((Labeled) paramList2.get(i2)));
            this.questionList.add(question1);
            paramList1.remove(i2);
            paramList2.remove(i2);
        }
        this.answeredCount = 0;
    }

    public final boolean isFinished(boolean paramBoolean) {
        boolean finished;
        switch (mode) {
            case 2:
                // Finished only on a correct answer to the last remaining question.
                finished = (paramBoolean && remaining() == 1);
                break;
            case 1:
                // Mode 1 finishes once every question has been served.
                finished = (remaining() == 0);
                break;
            case 3:
                finished = (paramBoolean && remaining() == 1);
                break;
            default:
                // An unknown mode counts as finished.
                finished = true;
                break;
        }
        return finished;
    }

    public abstract String[] getLabels();

    public final void setReviewMode() {
        // This changes how answeredCount is read, so switching mid-test moves the current index by
        // one.
        mode = 1;
    }

    public final int getCurrentIndex() {
        // In mode 1, answeredCount is already one past the shown question.
        return this.mode == 1 && this.answeredCount > 0 ? (this.answeredCount - 1) : this.answeredCount;
    }

    /**
     * Returns the internal list itself; in mode 2, advance reorders it.
     */
    public final List getQuestionList() {
        return this.questionList;
    }

    public final int getAnswerCount() {
        return this.answerCount;
    }
}
