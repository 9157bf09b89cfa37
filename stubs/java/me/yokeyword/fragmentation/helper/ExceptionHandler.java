// Stand-in for Fragmentation's ExceptionHandler (not served).
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
