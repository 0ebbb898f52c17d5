/*
 * Unchecked error raised when question and answer counts cannot form a quiz.
 */
package com.minetro.usa.questions;

public final class QuestionSetException extends RuntimeException {
    public QuestionSetException(String message) {
        super(message);
    }
}
