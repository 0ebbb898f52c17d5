/*
 * Base for executable quiz steps; execute may return a result or null.
 */
package com.minetro.usa.c;

public abstract class Action {
	public abstract Object execute();
}
