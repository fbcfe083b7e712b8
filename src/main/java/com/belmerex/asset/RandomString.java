/*
 * Builds random letter strings from a per-instance Random; main prints one string for each length
 * from 1 to 19.
 */
package com.belmerex.asset;

import java.util.Random;

public class RandomString {

    private final Random _random = new Random();

    public String randomString(int len) {
        StringBuffer b = new StringBuffer(len);
        for (int i = 0; i < len; i++) {
	        // The absolute value modulo 26 picks an offset from 'a'.
	        b.append( (char)((Math.abs(_random.nextInt()) % 26) + 'a') );
        }
        return b.toString();
    }

    public final static void main(String args[]) {
        RandomString r = new RandomString();
        for (int i = 1; i < 20; i++) {
            System.out.println(r.randomString(i));
        }
    }

}
