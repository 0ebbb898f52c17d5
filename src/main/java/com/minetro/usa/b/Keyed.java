package com.minetro.usa.b;

/**
 * Labels identified by keys.
 */
public interface Keyed extends Labeled {
	/**
	 * Get the key associated with this label.
	 * 
	 * @return the key
	 */
	public String getKey();
}
