// Stand-in for the launcher icon badge library (com.github.arturogutierrez:badges): its exception.
package com.github.arturogutierrez;

public class BadgesNotSupportedException extends Exception {

    public BadgesNotSupportedException(String message) {
        super(message);
    }
}
