package utils;

/**
 * Passes button commands between the web version's activity and its fragments.
 */
public interface IBtnCallListener {
    void transfermsg(int[] msg);

    /**
     * F1 and F2 act on this string command, and both leave transfermsg empty.
     */
    void transfermsg1(String msg);
}
