/*
 * Declares two callbacks: one reports an error with no data, the other passes a success message
 * string.
 */
package com.zaldetix;

public interface InterFace {
    public void pushError();
    public void pushQuciSuccess(String msg);
}
