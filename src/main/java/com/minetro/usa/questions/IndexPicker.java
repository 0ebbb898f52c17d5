/*
 * Returns a random index in [0, bound); a bound of zero or less makes pick throw
 * IllegalArgumentException.
 */
package com.minetro.usa.questions;

import java.util.Random;

public final class IndexPicker {
    private int bound;
    private Random random;

    public IndexPicker(int bound) {
        this.bound = bound;
        this.random = new Random();
    }

    public final int pick() {
        return this.random.nextInt(this.bound);
    }
}
