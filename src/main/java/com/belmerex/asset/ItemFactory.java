/*
 * Creates a Pooled item for a given id.
 */
package com.belmerex.asset;

public interface ItemFactory {
	public Pooled create(String id);
}
