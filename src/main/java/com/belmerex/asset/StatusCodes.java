/*
 * Two short status constants, 0 and 1, declared on an interface.
 */
package com.belmerex.asset;

/**
 * Status codes.
 */
public interface StatusCodes {

	short ACTIVE = 0;

	short INACTIVE = 1;
}
