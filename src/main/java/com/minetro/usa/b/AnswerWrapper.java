package com.minetro.usa.b;

/**
 * A wrapper for <code>Labeled</code> answers.
 */
public final class AnswerWrapper {
	private Labeled item;

	/**
	 * @param label
	 *            the label for this wrapper
	 */
	public AnswerWrapper(Labeled label) {
		this.item = label;
	}

	/**
	 * Get the associated <code>Labeled</code>.
	 * 
	 * @return the label
	 */
	public final Labeled getItem() {
		return this.item;
	}

	/**
	 * The specified object is equal to this one if they have <i>equal</i> labels.
	 * 
	 * @param obj
	 *            the object to test for equality with this one
	 * @return <code>true</code> if the specified object is equal to this one
	 */
	@Override
	public final boolean equals(Object obj) {
		// Two wrappers are equal when their items are equal by the item's own equals, whatever
		// that compares.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final AnswerWrapper other = (AnswerWrapper) obj;
		if (this.item == null) {
			if (other.item != null) {
				return false;
			}
		} else if (!this.item.equals(other.item)) {
			return false;
		}
		return true;
	}
}
