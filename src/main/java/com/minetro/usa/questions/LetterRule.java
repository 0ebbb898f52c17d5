/*
 * Holds one letter's misspelling rule: the chance of replacing it with one of the listed letters
 * and the base chance of deleting it.
 */
package com.minetro.usa.questions;

final class LetterRule {
    char[] replacements;
    float replaceChance;
    private char letter;

    float deleteChance;

    public LetterRule(char letter, float replaceChance, float deleteChance, char... replacements) {
        this.letter = letter;
        this.replacements = replacements;
        this.replaceChance = replaceChance;
        this.deleteChance = deleteChance;
    }
}
