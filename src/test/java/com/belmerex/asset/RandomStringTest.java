package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RandomStringTest {

    @Test
    void givesLowerCaseLettersOfTheLengthAsked() {
        RandomString random = new RandomString();
        // Length 0 gives an empty string, and every length from 1 to 19 gives exactly that many
        // lower-case ASCII letters.
        assertTrue(random.randomString(0).isEmpty());
        for (int length = 1; length < 20; length++) {
            assertTrue(random.randomString(length).matches("[a-z]{" + length + "}"));
        }
    }
}
