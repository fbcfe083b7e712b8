/*
 * Empty public class with no fields or methods.
 */
package com.belmerex.asset;

public class Placeholder {

}
